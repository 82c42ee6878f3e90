/*
 * Theme preview click handler that aims the shared colour target at the month and year title text
 * and opens the text colour picker on its stored colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the colour picker for the month and year title text in the theme preview.
 */
final class MonthYearTitleTextListener implements View.OnClickListener {

    final TextView text;
    final MainCategory category;

    MonthYearTitleTextListener(MainCategory owner, TextView text) {
        this.category = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = text.getId();
        // These fields are shared, so a later click on another colour listener replaces this
        // target.
        category.targetView = text;
        category.currentKey = "tvMonthYearTitle";
        category.colorValue = category.monthTitleTextColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.text_color);
    }
}

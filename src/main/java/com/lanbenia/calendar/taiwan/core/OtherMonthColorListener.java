/*
 * Theme preview click handler that aims the shared colour target at the neighbouring-month cell
 * layout and opens the fill picker on its stored colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the colour picker for cells of the neighbouring months in the theme preview.
 */
final class OtherMonthColorListener implements View.OnClickListener {

    final LinearLayout layout;
    final MainCategory category;

    OtherMonthColorListener(MainCategory owner, LinearLayout layout) {
        this.category = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = layout.getId();
        // These fields are shared by all the colour listeners, so the last click before a pick
        // decides where the colour goes.
        category.targetView = layout;
        category.currentKey = "llCellOtherMonthBackColor";
        category.colorValue = category.otherMonthBackColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

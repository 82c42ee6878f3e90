/*
 * Theme preview click handler that aims the shared colour target at the header text and opens the
 * picker with the stored header colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the colour picker for the event list headers in the theme preview.
 */
final class HeaderColorListener implements View.OnClickListener {

    final TextView text;
    final MainCategory category;

    HeaderColorListener(MainCategory owner, TextView text) {
        this.category = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = text.getId();
        // Every other colour listener on the category shares these fields, so the last click
        // decides which view a picked colour reaches.
        category.targetView = text;
        category.currentKey = "tvHeader";
        category.colorValue = category.headerTextColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.text_color);
    }
}

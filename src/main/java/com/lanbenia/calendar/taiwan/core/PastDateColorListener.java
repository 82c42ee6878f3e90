/*
 * Theme preview click handler that aims the shared colour target at the past-date icon and opens
 * the fill picker on the stored past-date colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

/**
 * Opens the colour picker for past date cells in the theme preview.
 */
final class PastDateColorListener implements View.OnClickListener {

    final ImageView icon;
    final MainCategory category;

    PastDateColorListener(MainCategory owner, ImageView icon) {
        this.category = owner;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = icon.getId();
        // Set together with the key, so the picked colour can reach this icon; a later click on a
        // colour listener replaces both.
        category.targetView = icon;
        category.currentKey = "ivPastDateBackColor";
        category.colorValue = category.pastDateBackColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

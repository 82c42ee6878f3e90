/*
 * Fills MainCategory's shared picker fields with the icon's id, the icon, its key and the current
 * grid line colour, then opens the picker titled line colour; each click overwrites the fields
 * another target set.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

/**
 * Opens the colour picker for the calendar grid lines in the theme preview.
 */
final class CalLineColorListener implements View.OnClickListener {

    final ImageView icon;
    final MainCategory category;

    CalLineColorListener(MainCategory owner, ImageView icon) {
        this.category = owner;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = icon.getId();
        category.targetView = icon;
        category.currentKey = "ivCalLineColor";
        category.colorValue = category.calLineColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.line_color);
    }
}

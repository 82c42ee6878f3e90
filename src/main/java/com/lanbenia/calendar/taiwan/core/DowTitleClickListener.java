/*
 * Fills MainCategory's shared picker fields with the layout's id, the layout itself, its key and
 * the current dowBackColor, then opens the picker with the fill-colour title.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the colour picker for the day-of-week title background in the theme preview.
 */
final class DowTitleClickListener implements View.OnClickListener {

    final LinearLayout layout;
    final MainCategory category;

    DowTitleClickListener(MainCategory owner, LinearLayout layout) {
        this.category = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = layout.getId();
        category.targetView = layout;
        category.currentKey = "llDOWTitleBackColor";
        category.colorValue = category.dowBackColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

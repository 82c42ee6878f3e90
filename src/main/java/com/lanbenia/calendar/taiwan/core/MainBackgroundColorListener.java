/*
 * Theme preview click handler that directs the category's shared colour target to the main
 * background layout and opens the fill picker on the stored main background colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the colour picker for the main page background in the theme preview.
 */
final class MainBackgroundColorListener implements View.OnClickListener {

    final LinearLayout layout;
    final MainCategory category;

    MainBackgroundColorListener(MainCategory owner, LinearLayout layout) {
        this.category = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = layout.getId();
        category.targetView = layout;
        category.currentKey = "llMainBackground";
        // The picker starts from the stored mainBackColor; the colour the layout currently draws
        // is not read.
        category.colorValue = category.mainBackColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

/*
 * Theme preview click handler that directs the shared colour target to the main page's status bar
 * layout and opens the fill picker on the stored status bar colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Opens the colour picker for the main page's status bar in the theme preview.
 */
final class MainStatusBarColorListener implements View.OnClickListener {

    final RelativeLayout layout;
    final MainCategory category;

    MainStatusBarColorListener(MainCategory owner, RelativeLayout layout) {
        this.category = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = layout.getId();
        // Any later click on a colour listener overwrites these fields, so a picked colour goes to
        // the view clicked last.
        category.targetView = layout;
        category.currentKey = "relMainStatusBarBackColor";
        category.colorValue = category.statusBarColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

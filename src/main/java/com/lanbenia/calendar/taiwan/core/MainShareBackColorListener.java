/*
 * Opens the colour picker for the share button's background, starting from shareButtonColor.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class MainShareBackColorListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton   button;

    MainShareBackColorListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The button's id, view and key are stored on MainCategory so the picker's result can be
        // applied to this button and saved under this key.
        category.pendingCount = button.getId();
        category.targetView = button;
        category.currentKey = "btnMainShareBackColor";
        category.colorValue = category.shareButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue, R.string.fill_color);
    }
}

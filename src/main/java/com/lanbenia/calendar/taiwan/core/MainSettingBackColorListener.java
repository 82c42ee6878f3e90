/*
 * Opens the colour picker for the settings button's background, starting from settingButtonColor.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class MainSettingBackColorListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton   button;

    MainSettingBackColorListener(MainCategory category, ExpButton button) {
        this.category = category;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The button's id, view and key are stored on MainCategory so the picker's result can be
        // applied to this button and saved under this key.
        category.pendingCount = button.getId();
        category.targetView = button;
        category.currentKey = "btnMainSettingBackColor";
        category.colorValue = category.settingButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue, R.string.fill_color);
    }
}

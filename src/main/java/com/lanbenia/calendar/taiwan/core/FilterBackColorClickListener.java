/*
 * Opens the fill-color picker for the filter button: it stores the button's id, view, key
 * btnMainFilterBackColor and current filterButtonColor on the shared MainCategory, then shows the
 * picker with that id and color.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class FilterBackColorClickListener implements View.OnClickListener {

    final ExpButton button;
    final MainCategory category;

    FilterBackColorClickListener(MainCategory owner, ExpButton btn) {
        this.category = owner;
        this.button = btn;
    }

    @Override
    public final void onClick(View v) {
        category.pendingCount = button.getId();
        category.targetView = button;
        category.currentKey = "btnMainFilterBackColor";
        category.colorValue = category.filterButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

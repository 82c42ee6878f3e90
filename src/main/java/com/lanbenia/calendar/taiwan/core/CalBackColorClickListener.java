/*
 * Opens the fill-color picker for the calendar button: it stores the button's id, view, key
 * btnMainCalBackColor and current calButtonColor on the shared MainCategory, then shows the picker
 * with that id and color.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class CalBackColorClickListener implements View.OnClickListener {

    final ExpButton button;
    final MainCategory category;

    CalBackColorClickListener(MainCategory owner, ExpButton btn) {
        this.category = owner;
        this.button = btn;
    }

    @Override
    public final void onClick(View v) {
        category.pendingCount = button.getId();
        category.targetView = button;
        category.currentKey = "btnMainCalBackColor";
        category.colorValue = category.calButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

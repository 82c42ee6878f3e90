/*
 * Fills MainCategory's shared picker fields with the button's id, the button, its key and the
 * current add-event colour, then opens the picker titled fill colour; each click overwrites the
 * fields any other target set.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Opens the colour picker for the calendar's add-event button background in the theme preview.
 */
final class AddEventColorClickListener implements View.OnClickListener {

    final ExpButton button;
    final MainCategory category;

    AddEventColorClickListener(MainCategory owner, ExpButton button) {
        this.category = owner;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = button.getId();
        category.targetView = button;
        category.currentKey = "btnCalAddEventBackColor";
        category.colorValue = category.addEventButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

/*
 * Opens the fill-color picker for the first day-of-week chip: it stores the chip's id, view, key
 * tvDOW1 and current color on the shared MainCategory, then shows the picker.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class Dow1ColorClickListener implements View.OnClickListener {

    final MainCategory category;

    Dow1ColorClickListener(MainCategory owner) { this.category = owner; }

    @Override
    public final void onClick(View v) {
        category.pendingCount = category.dayChip0.getId();
        category.targetView = category.dayChip0;
        // The chip's tag must be a one-based Integer index, so tag 1 reads dowColors[0].
        category.colorValue = category.dowColors[(Integer) category.dayChip0.getTag() - 1];
        category.currentKey = "tvDOW1";
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

/*
 * Points MainCategory's shared picker state at dayChip5, its weekday colour and the key tvDOW6,
 * then opens the fill colour picker.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Opens the fill colour picker for the sixth day-of-week chip.
 */
final class SixthDowCellListener implements View.OnClickListener {

    final MainCategory category;

    SixthDowCellListener(MainCategory owner) { this.category = owner; }

    @Override
    public final void onClick(View v) {
        // The key is fixed to this chip, while the colour entry follows the chip's tag.
        category.pendingCount = category.dayChip5.getId();
        category.targetView = category.dayChip5;
        // The chip's tag is its Calendar day constant; tag 1 (Sunday) reads dowColors[0].
        category.colorValue = category.dowColors[(Integer) category.dayChip5.getTag() - 1];
        category.currentKey = "tvDOW6";
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

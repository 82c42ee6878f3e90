/*
 * Opens the colour picker for the seventh day-of-week chip, recording the chip, its id, its
 * current colour and the key "tvDOW7" on MainCategory first.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class DayOfWeekClickListener implements View.OnClickListener {
    DayOfWeekClickListener(MainCategory accentsActivity) {
        this.category = accentsActivity;
    }

    final MainCategory category;

    @Override
    public void onClick(View view) {
        category.pendingCount = category.dayChip6.getId();
        category.targetView = category.dayChip6;
        // The chip's tag must be an Integer and is 1-based, so a tag of 7 reads dowColors[6].
        category.colorValue = category.dowColors[((Integer) category.dayChip6.getTag()) - 1];
        category.currentKey = "tvDOW7";
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue, R.string.fill_color);
    }
}

/*
 * Opens the colour picker for the fifth day-of-week label, recording the label's id, view, current
 * colour and key on MainCategory first.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class MainDow5ClickListener implements View.OnClickListener {
    final MainCategory category;

    MainDow5ClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        category.pendingCount = category.dayChip4.getId();
        category.targetView = category.dayChip4;
        // The label's Integer tag is a 1-based index into dowColors; for example tag 7 reads
        // dowColors[6].
        category.colorValue = category.dowColors[((Integer)category.dayChip4.getTag()).intValue() - 1];
        category.currentKey = "tvDOW5";
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue, R.string.fill_color);
    }
}

/*
 * Records the clicked view, the youtube preference key and the current youtube colour on
 * MainCategory, then opens the fill colour picker.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Opens the colour picker for the clicked preview button; kind 1 is the video button.
 */
final class SelectorClickListener implements View.OnClickListener {

    final MainCategory category;
    final int kind;

    SelectorClickListener(MainCategory owner, int kind) {
        this.category = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's own id goes to the picker, so the result comes back to this view.
        category.pendingCount = v.getId();
        category.targetView = v;
        category.currentKey = "btnMainYoutubeBackColor";
        category.colorValue = category.youtubeButtonColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

/*
 * Tells MainCategory which view, key and starting colour the next picker result belongs to, then
 * opens the fill picker for today's cell.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

/**
 * Opens the colour picker for today's cell in the theme preview.
 */
final class TodayBackColorListener implements View.OnClickListener {

    final ImageView icon;
    final MainCategory category;

    TodayBackColorListener(MainCategory owner, ImageView icon) {
        this.category = owner;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = icon.getId();
        category.targetView = icon;
        category.currentKey = "ivTodayBackColor";
        // The picker opens on today's current background colour.
        category.colorValue = category.todayBackColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

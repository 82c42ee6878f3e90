/*
 * Theme preview click handler that aims the shared colour target at the moon view and opens the
 * fill picker on the stored moon fill colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Opens the colour picker for the moon phase in the theme preview.
 */
final class MoonFillColorListener implements View.OnClickListener {

    final MoonDayView moon;
    final MainCategory category;

    MoonFillColorListener(MainCategory owner, MoonDayView moon) {
        this.category = owner;
        this.moon = moon;
    }

    @Override
    public final void onClick(View v) {
        // onColorPicked applies the result to the view and field that currentKey names.
        category.pendingCount = moon.getId();
        // Each colour listener overwrites these shared fields, so only the latest click has a
        // target.
        category.targetView = moon;
        category.currentKey = "mdvMoonFillColor";
        category.colorValue = category.moonFillColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.fill_color);
    }
}

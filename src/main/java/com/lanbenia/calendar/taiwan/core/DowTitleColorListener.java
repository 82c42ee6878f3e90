/*
 * Opens the text-color picker for the day-of-week title row: it stores the layout's id, view, key
 * llDOWTitleTextColor and current dowTextColor on the shared MainCategory, then shows the picker
 * with that id and color.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.LinearLayout;

final class DowTitleColorListener implements View.OnClickListener {

    final LinearLayout layout;
    final MainCategory category;

    DowTitleColorListener(MainCategory owner, LinearLayout ll) {
        this.category = owner;
        this.layout = ll;
    }

    @Override
    public final void onClick(View v) {
        category.pendingCount = layout.getId();
        category.targetView = layout;
        category.currentKey = "llDOWTitleTextColor";
        category.colorValue = category.dowTextColor;
        MainCategory.showColorPicker(category, category.pendingCount, category.colorValue,
                R.string.text_color);
    }
}

/*
 * Holds the five child views of one calendar cell plus its root, found once by id in the
 * constructor so later binds skip findViewById.
 */
package com.lanbenia.calendar.taiwan.g01;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenia.calendar.taiwan.core.MoonDayView;
import com.lanbenia.calendar.taiwan.core.R;

/**
 * The views of one calendar_cell_1 grid cell, looked up once and kept in the cell's tag.
 */
final class CalendarCellHolder {
    final View root;
    final TextView dayText;
    final TextView countText;
    final TextView extraText;
    final LinearLayout badgeLayout;
    final MoonDayView moonView;

    CalendarCellHolder(View view) {
        // An id missing from the inflated layout leaves its field null, and the fields are final,
        // so they are never looked up again.
        root = view;
        dayText = view.findViewById(R.id.tvCellDay);
        countText = view.findViewById(R.id.tvCellCount);
        extraText = view.findViewById(R.id.tvCellExtra);
        badgeLayout = view.findViewById(R.id.llCellBadge);
        moonView = view.findViewById(R.id.mdvCellMoon);
    }
}

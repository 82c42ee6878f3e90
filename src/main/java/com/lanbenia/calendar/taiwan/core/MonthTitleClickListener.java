/*
 * Click handler for the fragment's month title.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Passes the fragment's current month and year to its listener.
 */
final class MonthTitleClickListener implements View.OnClickListener {

    final CalendarFragment target;

    MonthTitleClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onClick(View v) {
        // Without a listener the click does nothing.
        if (target.listener != null) {
            // Month and year are read at click time, so they match the month the fragment shows at
            // that moment.
            target.listener.onHeaderClick(target.month, target.year);
        }
    }
}

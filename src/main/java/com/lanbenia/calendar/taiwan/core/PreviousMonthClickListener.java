/*
 * Click handler that asks CalendarFragment to show the month before the current one.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Moves the fragment to the previous month on click.
 */
final class PreviousMonthClickListener implements View.OnClickListener {

    final CalendarFragment target;

    PreviousMonthClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onClick(View v) {
        target.showPreviousMonth();
    }
}

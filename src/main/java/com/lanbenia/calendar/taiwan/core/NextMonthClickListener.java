/*
 * Click handler that asks CalendarFragment to show the following month.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Moves the fragment to the next month on click.
 */
final class NextMonthClickListener implements View.OnClickListener {

    final CalendarFragment target;

    NextMonthClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onClick(View v) {
        target.showNextMonth();
    }
}

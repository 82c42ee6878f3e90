package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Asks the fragment to reset on click.
 */
final class ResetClickListener implements View.OnClickListener {

    final CalendarFragment target;

    ResetClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onClick(View v) {
        target.reset();
    }
}

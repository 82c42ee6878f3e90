package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Asks the fragment to refresh on click.
 */
final class RefreshClickListener implements View.OnClickListener {

    final CalendarFragment target;

    RefreshClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onClick(View v) {
        target.refresh();
    }
}

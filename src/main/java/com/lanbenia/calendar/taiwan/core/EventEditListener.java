/*
 * Opens the event editor through the static CalendarActivity.showEventEditor, using the adapter's
 * context as the activity.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * A row's edit button (kept hidden by the adapter): opens the event editor on the row's date.
 */
final class EventEditListener implements View.OnClickListener {
    final EventListAdapter adapter;
    final EventViewHolder holder;
    final String date;
    final int position;
    final String tag;

    EventEditListener(EventListAdapter adapter, EventViewHolder holder, String date, int position, String tag) {
        this.adapter = adapter;
        this.holder = holder;
        this.date = date;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // In any other context the click has no effect, and this instanceof check is also what
        // makes the cast below succeed.
        if (adapter.context instanceof CalendarActivity) {
            CalendarActivity.showEventEditor((CalendarActivity) adapter.context);
        }
    }
}

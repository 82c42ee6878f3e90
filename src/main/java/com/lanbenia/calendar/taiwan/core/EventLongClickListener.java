package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.AdapterView;

import app.calendar.CalendarUtils;
import dates.DateStamp;

final class EventLongClickListener implements AdapterView.OnItemLongClickListener {
    final CalendarFragment owner;

    EventLongClickListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DateStamp selectedDay = (DateStamp) owner.days.get(position);
        if (owner.selectionCallback != null) {
            // Range checks are inclusive, so minDay and maxDay themselves pass; unrestricted skips
            // all three checks.
            if (!owner.unrestricted) {
                if (owner.minDay != null && selectedDay.compareWith(owner.minDay) < 0) {
                    // Returning false leaves the long press unconsumed for out-of-range or
                    // excluded days.
                    return false;
                }
                if (owner.maxDay != null && selectedDay.compareWith(owner.maxDay) > 0) {
                    return false;
                }
                if (owner.excludedDays != null && owner.excludedDays.indexOf(selectedDay) != -1) {
                    return false;
                }
            }
            owner.selectionCallback.onLongPress(CalendarUtils.toDate(selectedDay), view);
        }
        // The press is consumed even when no callback is set.
        return true;
    }
}

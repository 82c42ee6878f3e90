/*
 * Long-press counterpart of the day click handling: the pressed cell's DateTime from dayList goes
 * through the same min, max and disabled checks, then goes to the listener's onLongPress along
 * with the pressed view.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.AdapterView;

import app.calendar.CalendarUtils;
import hirondelle.date4j.DateTime;

final class DayLongClickListener implements AdapterView.OnItemLongClickListener {
    final CalendarFragment owner;

    DayLongClickListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecked cast, so dayList must hold only DateTime values.
        DateTime selectedDay = (DateTime) owner.dayList.get(position);
        if (owner.listener != null) {
            // Range checks are inclusive, so minDay and maxDay themselves pass; unrestricted skips
            // all three checks.
            if (!owner.clickDisabledDates) {
                if (owner.minDate != null && selectedDay.compareTo(owner.minDate) < 0) {
                    // Returning false leaves the long press unconsumed for out-of-range or
                    // excluded days.
                    return false;
                }
                if (owner.maxDate != null && selectedDay.compareTo(owner.maxDate) > 0) {
                    return false;
                }
                if (owner.disabledDates != null && owner.disabledDates.indexOf(selectedDay) != -1) {
                    return false;
                }
            }
            // The pressed view goes along so the day menu can be anchored to that cell.
            owner.listener.onLongPress(CalendarUtils.toDate(selectedDay), view);
        }
        // The press is consumed even when no callback is set.
        return true;
    }
}

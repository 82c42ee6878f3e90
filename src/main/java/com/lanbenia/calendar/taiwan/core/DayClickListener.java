/*
 * Turns a grid position into a DateTime from the fragment's dayList, applies the fragment's click
 * limits, and passes an allowed day to its listener as a java.util.Date.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.AdapterView;

import app.calendar.CalendarUtils;
import hirondelle.date4j.DateTime;

import java.util.Date;

/**
 * Forwards a clicked day as a Date, unless it is blocked.
 */
final class DayClickListener implements AdapterView.OnItemClickListener {

    final CalendarFragment target;

    DayClickListener(CalendarFragment owner) { target = owner; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dayList directly, so the grid's items must match dayList one to
        // one.
        DateTime clicked = (DateTime) target.dayList.get(position);
        // With no listener set, nothing happens and the limits are not checked.
        if (target.listener != null) {
            // While clickDisabledDates is false, days before minDate, after maxDate or listed in
            // disabledDates are ignored. A null bound or list is skipped.
            if (!target.clickDisabledDates) {
                // Only a result below zero rejects, so minDate itself is accepted; maxDate works
                // the same way on the other side.
                if (target.minDate != null && clicked.compareTo(target.minDate) < 0) return;
                if (target.maxDate != null && clicked.compareTo(target.maxDate) > 0) return;
                // indexOf matches by equals, not identity.
                if (target.disabledDates != null && target.disabledDates.indexOf(clicked) != -1) return;
            }
            Date date = CalendarUtils.toDate(clicked);
            target.listener.onDateSelected(date);
        }
    }
}

/*
 * Moves the activity to a tapped drawer row's date by converting its Date into the calendar's day
 * type.
 */
package com.lanbenia.calendar.taiwan.core;

import app.calendar.CalendarDay;
import app.calendar.CalendarUtils;
import app.calendar.ItemHandler;

/**
 * A drawer row: the drawer closes and the calendar moves to the row's date.
 */
final class DateFormatListener implements ItemHandler {
    final CalendarActivity activity;

    DateFormatListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(CalendarDay item) {
        activity.drawer.close();
        // selectedDate is set as well as the grid moved, so later editor and toolbar actions use
        // the day the calendar now shows.
        activity.selectedDate = item.date;
        activity.calendarFragment.selectDay(CalendarUtils.fromDate(item.date));
    }
}

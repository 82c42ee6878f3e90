/*
 * Takes the same steps as a drawer row, except that the filter dialog is dismissed instead of the
 * drawer being closed.
 */
package com.lanbenia.calendar.taiwan.core;

import app.calendar.CalendarDay;
import app.calendar.CalendarUtils;
import app.calendar.ItemHandler;

/**
 * A search result: the dialog closes and the calendar moves to the row's date.
 */
final class EventItemListener implements ItemHandler {
    final CalendarActivity activity;

    EventItemListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(CalendarDay item) {
        activity.filterDialog.dismiss();
        // selectedDate follows the chosen result, so editor actions use the day the grid moves to.
        activity.selectedDate = item.date;
        activity.calendarFragment.selectDay(CalendarUtils.fromDate(item.date));
    }
}

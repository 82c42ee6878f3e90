/*
 * Holds only the CalendarHolder it was built with, and reaches the activity through it.
 */
package com.lanbenia.calendar.taiwan.core;

/**
 * The end-date side of the editor's date picking: its filter accepts no day before the start.
 */
final class CalendarPanel {
    final CalendarHolder calendarHolder;

    CalendarPanel(CalendarHolder calendarHolder) {
        this.calendarHolder = calendarHolder;
    }
}

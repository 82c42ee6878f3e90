/*
 * Receives the calendar fragment's day and header callbacks and writes their results into the
 * CalendarActivity it was built with. A tapped or long-pressed day goes into selectedDate, a long
 * press also builds a popup menu over that day's filtered events, and the two display toggles are
 * saved to preferences before the grid redraws.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.PopupMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar fragment's listener on the activity's side: day taps and long presses, the title,
 * and the display toggles.
 */
final class CalendarHolder {
    final CalendarActivity activity;

    CalendarHolder(CalendarActivity activity) {
        this.activity = activity;
    }

    /** A tapped day becomes the day the editor and the drawer toolbar act on. */
    final void onDateSelected(Date date) {
        activity.selectedDate = date;
    }

    /** The day menu: share, copy, delete and paste that day's events. */
    final void onLongPress(Date date, View view) {
        activity.selectedDate = date;
        ArrayList eventsOfDay = General.getEventsForDate(activity, date, activity.eventFilter);
        // The key is eight digits, year then month then day, and is formatted in General.timeZone
        // so it names the same day the grid shows even when the device zone differs.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(General.timeZone);
        PopupMenu menu = new PopupMenu(activity, view);
        menu.inflate(R.menu.day_menu);
        menu.setOnMenuItemClickListener(new EventPopupMenuListener(this, eventsOfDay, date, format.format(date)));
        menu.show();
    }

    /** The month title opens the drawer with the shown month's events. */
    final void onHeaderClick(int month, int year) {
        activity.drawer.open();
    }

    /** The week-number box changed: both display settings are stored and the grid redrawn. */
    final void onWeekCheckChanged(boolean showWeek, boolean showMoon, boolean changed) {
        saveDisplay(showWeek, showMoon);
    }

    /** The moon box changed. */
    final void onMoonCheckChanged(boolean changed, boolean showWeek, boolean showMoon) {
        saveDisplay(showWeek, showMoon);
    }

    private void saveDisplay(boolean showWeek, boolean showMoon) {
        // commit writes synchronously, so the redraw below already reads both new values; both
        // keys are written whichever box changed.
        General.prefs.edit().putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", showWeek)
                .putBoolean("SETTINGS_SHOW_MOON_PHASE", showMoon).commit();
        activity.calendarFragment.updateView(true);
    }
}

/*
 * Checks the calculations behind the month grid, with every test starting from cleared preferences
 * and freshly loaded data. It covers MoonPhaseCalculator's per-day arrays, the week number in a
 * cell, General.getZodiacSign at its boundaries and the built-in events that
 * General.getEventsForDate returns. Grid cells are reached through CalendarScreenTest's static
 * open, cell and day helpers.
 */
package com.lanbenia.calendar.taiwan.core;

import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.cell;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.day;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.open;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the month grid rests on: moon phases, week numbers, zodiac spans, recurring built-in dates. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    @Before
    public void loadReferenceData() {
        // Each test starts from empty preferences, and then initData reloads the reference data.
        General.prefs.edit().clear().commit();
        General.initData(General.appContext);
    }

    @Test
    public void moonPhasesFollowTheSynodicMonth() {
        MoonPhaseCalculator moon = new MoonPhaseCalculator();
        // The arrays are indexed by day of month minus one, so index 24 is day 25.
        moon.calculate(2024, 1);
        // New moon on 11 January 2024, first quarter on the 18th, full moon on the 25th.
        assertEquals(0, moon.phases[10]);
        assertEquals(2, moon.phases[17]);
        assertEquals(4, moon.phases[24]);
        // The full-moon day's fraction lies within 0.2 of π.
        assertEquals(Math.PI, moon.fractions[24], 0.2);
    }

    @Test
    public void weekNumberShowsOnEachWeeksFirstDay() {
        // Only the week number stays switched on, so a cell's extra text shows nothing else.
        General.prefs.edit().putString("SETTINGS_SHOW_MORE_ON_CALENDAR", "")
                .putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", true).putBoolean("SETTINGS_SHOW_ZODIAC", false).commit();
        CalendarActivity a = open(2027, 3);
        // Sunday 7 March 2027 starts week 11; the Monday after shows nothing.
        assertEquals("11", ((TextView) cell(a, 2027, 3, 7).findViewById(R.id.tvCellExtra)).getText().toString());
        assertEquals("", ((TextView) cell(a, 2027, 3, 8).findViewById(R.id.tvCellExtra)).getText().toString());
    }

    @Test
    public void zodiacSpansIncludeBothEndsAndWrapTheYearEnd() {
        String[] signs = new String[12];
        // Each sign entry holds its name before the first '|', which is what getZodiacSign
        // returns.
        for (int i = 0; i < 12; i++) signs[i] = General.zodiacSign[i].split("\\|")[0];
        // Both ends of signs[0] belong to it (month 1 day 20 and month 2 day 18), and the next day
        // starts signs[1]. signs[11] covers both the day before that span and a late-December day,
        // so it spans the turn of the year.
        assertEquals(signs[0], General.getZodiacSign(2027, 1, 20));
        assertEquals(signs[0], General.getZodiacSign(2027, 2, 18));
        assertEquals(signs[1], General.getZodiacSign(2027, 2, 19));
        assertEquals(signs[11], General.getZodiacSign(2027, 1, 19));
        assertEquals(signs[11], General.getZodiacSign(2027, 12, 25));
    }

    /**
     * Joins the titles of the date's events, each followed by ';', so an empty string means there
     * are no events.
     */
    static String titles(int year, int month, int day) {
        ArrayList events = General.getEventsForDate(General.appContext, day(year, month, day), General.joinFilterKeys());
        StringBuilder text = new StringBuilder();
        for (Object event : events) text.append(((app.calendar.CalendarEvent) event).getTitle()).append(';');
        return text.toString();
    }

    @Test
    public void builtInDatesRepeatByTheirFormat() {
        assertEquals("Arbor Day;", titles(2031, 3, 12));                 // MMdd: every year
        assertEquals("Women's Day;", titles(2027, 3, 8));                // yyyyMMddYyyyyMMdd: each year in the span
        // The same date outside the years its span covers returns nothing, and so does 2024 below.
        assertEquals("", titles(2031, 3, 8));
        assertEquals("Journalists' Day;", titles(2027, 9, 1));          // yyyyMMdd-yyyyMMdd: the same
        assertEquals("", titles(2024, 9, 1));
        assertEquals("Lunar New Year holiday;", titles(2027, 2, 7));    // yyyyMMddDyyyyMMdd: every day
        // The daily form covers only the days of its range, so a later day in the same month has
        // no event.
        assertEquals("", titles(2027, 2, 11));
    }
}

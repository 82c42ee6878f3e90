/*
 * Checks General's event storage below the UI: per-day counters rebuilt from indexed keys,
 * built-in events filtered by category and coloured from preferences, and annual built-ins
 * expanded either to the current year or to a date range. Before each test, preferences are
 * initialised, cleared and then the reference data is loaded, in that order. A day's count is
 * stored under yyyyMMdd and its events under yyyyMMdd_NNNNN.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.calendar.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventDataTest {

    private Application app;

    @Before
    public void loadReferenceData() {
        app = RuntimeEnvironment.getApplication();
        General.initPreferences(app);
        General.prefs.edit().clear().commit();
        General.initData(app);
    }

    /**
     * Each event becomes "title backColor", e.g. "Christmas Day #FB8C00".
     */
    private ArrayList<String> titles(String date, String categories) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object event : General.getEvents(app, date, categories, "SETB")) {
            titles.add(((CalendarEvent) event).getTitle() + " " + ((CalendarEvent) event).getBackColor());
        }
        return titles;
    }

    @Test
    public void countersFollowTheHighestStoredIndexFromTheStartDate() {
        // 1 December holds indices 0 and 3, 2 December holds only index 0.
        General.prefs.edit().putString("20261201_00000", "A|").putString("20261201_00003", "B|")
                .putString("20261202_00000", "C|").commit();
        // Only days from the start date onward are recounted: 2 December gets its highest index
        // plus one, 0 + 1 = "1", and 1 December is left unset.
        General.updateEventCounters("20261202");
        assertEquals("1", General.prefs.getString("20261202", ""));
        assertEquals("", General.prefs.getString("20261201", ""));
        // An empty start recounts every day; 1 December gets 3 + 1 = "4" from its highest index,
        // not its two stored events.
        General.updateEventCounters("");
        assertEquals("4", General.prefs.getString("20261201", ""));
    }

    @Test
    public void builtInEventsFollowTheCategoryFilterAndItsNewestColour() {
        assertEquals("[Christmas Day #FB8C00]", titles("20261225", "FESTIVAL").toString());
        // The same day yields a different built-in event under another category.
        assertEquals("[Constitution Day #E53935]", titles("20261225", "HOLIDAY").toString());
        // Only the part before the '|' is used as the colour.
        General.prefs.edit().putString("CATEGORY_BACKCOLOR_FESTIVAL", "#00FF00|100").commit();
        assertEquals("[Christmas Day #00FF00]", titles("20261225", "FESTIVAL").toString());
        // "HOLIDAY" is not included when the filter is "FESTIVAL".
        assertFalse(General.isCategoryIncluded("HOLIDAY", "FESTIVAL"));
    }

    @Test
    public void annualRowsShowForAllDatesInThisYearAndInARangeOnlyOnItsDates() {
        General.prefs.edit().putString("CATEGORY_BACKCOLOR_FESTIVAL", "#00FF00|100").commit();
        ArrayList<String> all = new ArrayList<>();
        // An empty date asks for every date.
        for (Object event : General.getEvents(app, "", "FESTIVAL", "SETB")) {
            all.add(((CalendarEvent) event).getKey() + " " + ((CalendarEvent) event).getTitle());
        }
        // The stored category colour is a setting, not an event.
        assertFalse(all.toString(), all.toString().contains("#00FF00"));
        // Annual events are keyed with the current year in General.timeZone.
        assertTrue(all.contains(Calendar.getInstance(General.timeZone).get(Calendar.YEAR) + "1225 Christmas Day"));
        ArrayList<String> christmas = new ArrayList<>();
        // A range spanning two years yields Christmas only once, on its date inside the range.
        for (Object event : General.getEventsInRange(app, CalendarScreenTest.day(2026, 12, 1),
                CalendarScreenTest.day(2027, 1, 31), "FESTIVAL", "SETB")) {
            if (((CalendarEvent) event).getTitle().equals("Christmas Day")) christmas.add(((CalendarEvent) event).getKey());
        }
        assertEquals("[20261225]", christmas.toString());
    }
}

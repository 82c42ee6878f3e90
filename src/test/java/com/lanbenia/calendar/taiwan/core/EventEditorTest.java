/*
 * Tests the event editor, the drawer's search and month sharing through CalendarActivity, reusing
 * CalendarScreenTest's helpers to open a month, read grid cells and read stored events. editor()
 * opens a month, taps add, types a title and switches to range mode; tests then pick dates in the
 * CalendarPickerView and submit. Search results are read from visibleEvents, and the share text
 * from the chooser intent the activity starts.
 */
package com.lanbenia.calendar.taiwan.core;

import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.cell;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.day;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.labels;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.open;
import static com.lanbenia.calendar.taiwan.core.CalendarScreenTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import app.calendar.CalendarEvent;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding events in the editor, searching them and sharing the month. */
@RunWith(RobolectricTestRunner.class)
public class EventEditorTest {

    /** General keeps the first test's preferences: start each test from none. */
    @Before
    public void clearPreferences() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        General.prefs.edit().clear().commit();
    }

    static CalendarActivity editor(int year, int month) {
        CalendarActivity a = open(year, month);
        // The add button opens the editor inside filterDialog.
        a.findViewById(R.id.btnAddEvent).performClick();
        ((EditText) a.filterDialog.findViewById(R.id.edtTitle)).setText("Study trip");
        // "No" picks a range and starts the picker with nothing picked.
        a.filterDialog.findViewById(R.id.rdbNo).performClick();
        return a;
    }

    @Test
    public void savingOverARangeStoresEachDayAndTheGridShowsIt() {
        CalendarActivity a = editor(2027, 3);
        CalendarPickerView picker = a.filterDialog.findViewById(R.id.datePickerSelectedDate);
        // In range mode two picks mark their ends, so the 16th and 18th select 16 to 18 March
        // inclusive.
        picker.selectDate(day(2027, 3, 16));
        picker.selectDate(day(2027, 3, 18));
        a.filterDialog.findViewById(R.id.btnSubmitEvent).performClick();
        String uid = saved(day(2027, 3, 16)).get(0).getUid();
        for (int d = 16; d <= 18; d++) {
            assertEquals("Study trip", saved(day(2027, 3, d)).get(0).getTitle());
            // Every day of the range shares one uid, which makes the range a single series.
            assertEquals(uid, saved(day(2027, 3, d)).get(0).getUid());
            assertEquals("Study trip;", labels(cell(a, 2027, 3, d)));
        }
        // The day after the range's end stays empty.
        assertTrue(saved(day(2027, 3, 19)).isEmpty());
        assertTrue(!a.filterDialog.isShowing());
    }

    @Test
    public void savingWithNoDatePickedSavesNothingAndKeepsTheEditor() {
        CalendarActivity a = editor(2027, 3);
        a.filterDialog.findViewById(R.id.btnSubmitEvent).performClick();
        // With no date picked, tvDateEmpty is shown and the editor stays open.
        assertEquals(View.VISIBLE, a.filterDialog.findViewById(R.id.tvDateEmpty).getVisibility());
        assertTrue(a.filterDialog.isShowing());
        // No key of the yyyyMMdd_NNNNN event form exists, so nothing was stored.
        for (String key : General.prefs.getAll().keySet()) assertTrue(key, !key.matches("\\d{8}_\\d{5}"));
    }

    /**
     * Event titles in list order.
     */
    static ArrayList<String> titles(ArrayList events) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object event : events) titles.add(((CalendarEvent) event).getTitle());
        return titles;
    }

    @Test
    public void searchFindsByTitleAndDescriptionWithinTheYearsAndTypes() {
        General.addRecurringEvent(day(2027, 3, 5), day(2027, 3, 5), 0, 1, true, "Tree care", "", "", "T", "IP");
        General.addRecurringEvent(day(2031, 3, 5), day(2031, 3, 5), 0, 1, true, "Tree fair", "", "", "E", "");
        CalendarActivity a = open(2027, 3);
        a.findViewById(R.id.ibDrawerSearch).performClick();
        SearchView search = a.filterDialog.findViewById(R.id.svSearchEvent);
        // "tree" is in the task's title and in Arbor Day's description ("Tree-planting day");
        // the 2031 fair lies past the shown year's range (2027 to 2028).
        search.setQuery("tree", false);
        // Arbor Day appears twice, once for each year of the range.
        assertEquals("[Tree care, Arbor Day, Arbor Day]", titles(a.visibleEvents).toString());
        // Turning tbT off hides the task, which has entry type T.
        a.filterDialog.findViewById(R.id.tbT).performClick();
        assertEquals("[Arbor Day, Arbor Day]", titles(a.visibleEvents).toString());
        a.filterDialog.findViewById(R.id.tbSE).performClick();
        // With tbSE off and tbT back on, only the task is left.
        a.filterDialog.findViewById(R.id.tbT).performClick();
        assertEquals("[Tree care]", titles(a.visibleEvents).toString());
    }

    @Test
    public void shareMonthListsTheMonthsEvents() {
        General.addRecurringEvent(day(2027, 3, 10), day(2027, 3, 10), 0, 1, true, "Dentist", "", "", "E", "");
        CalendarActivity a = open(2027, 3);
        a.findViewById(R.id.ibDrawerShare).performClick();
        // The share starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("March 2027\n\n"));
        // Each day with events gets a "day weekday" line followed by its titles, and the built-in
        // Arbor Day is included.
        assertTrue(text, text.contains("10 Wednesday\nDentist") && text.contains("12 Friday\nArbor Day"));
    }
}

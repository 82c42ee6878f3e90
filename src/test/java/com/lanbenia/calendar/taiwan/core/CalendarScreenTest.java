/*
 * Drives the calendar activity under Robolectric and checks its rendered month grid, long-press
 * day menu, rotation and drawer list against what General stores. Tests seed events with
 * General.addRecurringEvent, open a month with open(), then read rendered cells through cell() and
 * labels() or stored events through saved(). The static helpers are shared: EventEditorTest
 * imports them and EventDataTest calls day(). The grid can only be read after open() has idled the
 * main looper, and each test relies on clearPreferences having wiped General.prefs first.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarEvent;
import app.calendar.CalendarUtils;
import app.calendar.DayLabel;

import com.lanbenia.calendar.taiwan.g01.CalendarGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

/** The calendar screen: the month grid, the day menu and the drawer list, through the screen's own code. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    /** General keeps the first test's preferences: start each test from none. */
    @Before
    public void clearPreferences() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Android grants INTERNET at install; the ad SDK's startup check asks for it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // commit() writes synchronously, so the wipe has finished before the test stores its own
        // events.
        General.prefs.edit().clear().commit();
    }

    /**
     * Fully sets up the activity, then moves its calendar fragment to the 1st of the month; month
     * is 1-based as in date4j, so open(2027, 3) shows March 2027. Idling the main looper
     * afterwards runs work posted by the selection before tests read cells or lists.
     */
    static CalendarActivity open(int year, int month) {
        // Android grants INTERNET at install; the ad SDK's startup check asks for it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        a.calendarFragment.selectDay(new DateTime(year, month, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Midnight of the given day as a java.util.Date, converted by the app's own CalendarUtils so
     * that test dates match the ones the app stores; month is 1-based.
     */
    static Date day(int year, int month, int day) {
        return CalendarUtils.toDate(new DateTime(year, month, day, 0, 0, 0, 0));
    }

    /** The shown month's cell for a day, as the grid draws it. */
    static View cell(CalendarActivity a, int year, int month, int day) {
        // Finds the current page's fragment by the FragmentPagerAdapter tag
        // "android:switcher:<pagerId>:<itemId>", where the lookup takes the item id as the current
        // page modulo 4.
        ViewPager pager = a.calendarFragment.getView().findViewById(R.id.vpMonths);
        GridView grid = (GridView) ((androidx.fragment.app.Fragment) a.calendarFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpMonths + ":" + pager.getCurrentItem() % 4)).getView();
        // dayList holds the days the grid shows, so a day's index in it is its adapter position;
        // indexOf gives -1 for a day outside the shown weeks.
        int position = a.calendarFragment.dayList.indexOf(new DateTime(year, month, day, 0, 0, 0, 0));
        // A fresh view with no convertView, so the cell reflects the adapter's current data rather
        // than whatever the GridView last laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Joins the text of each TextView badge with a ';' after each and skips other children such as
     * image badges, so two labelled events give "Arbor Day;Picnic;" and a cell holding only an
     * icon badge gives "".
     */
    static String labels(View cell) {
        ViewGroup badges = cell.findViewById(R.id.llCellBadge);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < badges.getChildCount(); i++) {
            if (badges.getChildAt(i) instanceof TextView) text.append(((TextView) badges.getChildAt(i)).getText()).append(';');
        }
        return text.toString();
    }

    /**
     * Long-presses a day through the fragment's listener, then clicks the item with the given id
     * on the latest popup menu; that popup must be the one the long press opened.
     */
    static void dayMenu(CalendarActivity a, Date date, int action) {
        a.calendarFragment.listener.onLongPress(date, a.calendarFragment.getView());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    /**
     * Reads one day's stored events under its yyyyMMdd key, e.g. 10 March 2027 gives "20270310".
     */
    static ArrayList<CalendarEvent> saved(Date date) {
        return General.getSavedEvents(new java.text.SimpleDateFormat("yyyyMMdd").format(date), "SETB");
    }

    @Test
    public void monthGridShowsTheMonthsDaysEventsAndLunarDay() {
        General.addRecurringEvent(day(2027, 3, 10), day(2027, 3, 10), 0, 1, true, "Dentist", "", "#FF00FF00", "E", "");
        General.addRecurringEvent(day(2027, 3, 12), day(2027, 3, 12), 0, 1, true, "Picnic", "", "", "E", "");
        // With the lunisolar setting, each cell's tvCellExtra shows lunar data.
        General.prefs.edit().putString("SETTINGS_SHOW_MORE_ON_CALENDAR", "CHINESE_LUNISOLAR_CALENDAR").commit();
        CalendarActivity a = open(2027, 3);
        // Six weeks of seven days: 6 × 7 = 42 cells, whatever weekday the month starts on.
        assertEquals(42, a.calendarFragment.dayList.size());
        View tenth = cell(a, 2027, 3, 10);
        assertEquals("10", ((TextView) tenth.findViewById(R.id.tvCellDay)).getText().toString());
        // The first badge child carries the event's title.
        assertEquals("Dentist", ((TextView) ((ViewGroup) tenth.findViewById(R.id.llCellBadge)).getChildAt(0)).getText().toString());
        // Arbor Day (built-in, every 12 March) and the stored picnic share the 12th.
        assertEquals("Arbor Day;Picnic;", labels(cell(a, 2027, 3, 12)));
        // 8 March 2027 is the 1st of the second lunar month, which shows the month's name.
        assertEquals(a.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Month)[1],
                ((TextView) cell(a, 2027, 3, 8).findViewById(R.id.tvCellExtra)).getText().toString());
    }

    @Test
    public void gridCellsAreDrawnForTheirOwnDayInTheSetPastDateColour() {
        // Grayed past dates on, with a set past-date background colour.
        General.prefs.edit().putBoolean("SETTINGS_GRAYED_PAST_DATE", true)
                .putString(General.PREF_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR, "#FF123456").commit();
        CalendarActivity a = open(2020, 3);
        // The adapter's option map: weeks start on day 1 and the grid always has six weeks.
        HashMap data = new HashMap();
        data.put("startDayOfWeek", 1);
        data.put("sixWeeksInCalendar", true);
        // Built directly rather than taken from the pager, so the test controls which convertView
        // is passed back.
        CalendarGridAdapter grid = new CalendarGridAdapter(a, 0, 3, 2020, data);
        // Cells 10 and 11 are 11 and 12 March 2020; the grid hands cell 10's view back for cell 11.
        View recycled = grid.getView(11, grid.getView(10, null, null), null);
        assertEquals("12", ((TextView) recycled.findViewById(R.id.tvCellDay)).getText().toString());
        // March 2020 is in the past, so the recycled view must be restyled for the 12th with the
        // set colour instead of keeping cell 10's state.
        assertEquals(0xFF123456, ((ColorDrawable) recycled.getBackground()).getColor());
    }

    @Test
    public void rotationKeepsTheShownMonth() {
        ActivityController<CalendarActivity> controller = Robolectric.buildActivity(CalendarActivity.class).setup();
        controller.get().calendarFragment.selectDay(new DateTime(2027, 3, 1, 0, 0, 0, 0));
        // recreate() destroys and rebuilds the activity as a rotation does; the new fragment must
        // restore March 2027 instead of opening on the current month.
        CalendarFragment shown = controller.recreate().get().calendarFragment;
        assertEquals("3/2027", shown.month + "/" + shown.year);
    }

    @Test
    public void copyThenPasteMovesTheDaysEventsAndDeleteRemovesThem() {
        General.addRecurringEvent(day(2027, 3, 10), day(2027, 3, 10), 0, 1, true, "Exam", "icons/note.png", "#FF112233", "T", "IP");
        CalendarActivity a = open(2027, 3);
        dayMenu(a, day(2027, 3, 10), R.id.action_copy);
        dayMenu(a, day(2027, 3, 20), R.id.action_paste);
        CalendarEvent pasted = saved(day(2027, 3, 20)).get(0);
        // Title, icon, colour, entry type and status must all carry over to the pasted copy.
        assertEquals("Exam|icons/note.png|#FF112233|T|IP", pasted.getTitle() + "|" + pasted.getIcon() + "|"
                + pasted.getBackColor() + "|" + pasted.getEntryType() + "|" + pasted.getStatus());
        // One event with an icon shows as its image badge.
        assertEquals(1, ((ViewGroup) cell(a, 2027, 3, 20).findViewById(R.id.llCellBadge)).getChildCount());
        // Deleting the source day's events must leave the pasted copy stored on the 20th.
        dayMenu(a, day(2027, 3, 10), R.id.action_delete);
        assertTrue(saved(day(2027, 3, 10)).isEmpty());
        assertEquals(1, saved(day(2027, 3, 20)).size());
    }

    /** Swipes open row 0 of the drawer list and taps its label (0 delete, 1 delete series). */
    static void swipeAndTap(CalendarActivity a, int label) {
        // addMenuItems fills the list with the swipe labels.
        ArrayList<DayLabel> labels = new ArrayList<>();
        a.eventListHelper.addMenuItems(labels);
        RectF bounds = new RectF(0, 0, 100, 50);
        // The label is drawn into a 100x50 bitmap before the hit test, so the tap at (10, 10)
        // falls inside the bounds it was drawn in.
        labels.get(label).draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)), bounds, 0);
        labels.get(label).hitTest(10, 10);
    }

    @Test
    public void drawerListsTheMonthAndSwipeDeletesARowOrItsSeries() {
        // Trip spans 2 to 4 March, giving three rows; Call on 1 March is listed first.
        General.addRecurringEvent(day(2027, 3, 2), day(2027, 3, 4), 0, 1, true, "Trip", "", "", "E", "");
        General.addRecurringEvent(day(2027, 3, 1), day(2027, 3, 1), 0, 1, true, "Call", "", "", "B", "");
        CalendarActivity a = open(2027, 3);
        a.drawer.open();
        int rows = a.listAdapter.getItemCount();
        assertEquals("Call", ((CalendarEvent) a.filteredEvents.get(0)).getTitle());
        // Deleting Call removes one row, so Trip's first day moves to the top.
        swipeAndTap(a, 0);
        assertTrue(saved(day(2027, 3, 1)).isEmpty());
        assertEquals(rows - 1, a.listAdapter.getItemCount());
        assertEquals("Trip", ((CalendarEvent) a.filteredEvents.get(0)).getTitle());
        // Deleting Trip's series removes all three of its days: one row plus three rows makes rows
        // - 4.
        swipeAndTap(a, 1);
        assertTrue(saved(day(2027, 3, 3)).isEmpty() && saved(day(2027, 3, 4)).isEmpty());
        assertEquals(rows - 4, a.listAdapter.getItemCount());
        // Back closes the open drawer instead of leaving the screen.
        a.onBackPressed();
        assertFalse(a.drawer.isOpened());
    }

    @Test
    public void drawerRowsShowInitialsOfChineseAndEmojiTitles() {
        // "Spring Festival dinner" in Chinese, and a party emoji before a word.
        General.addRecurringEvent(day(2027, 3, 1), day(2027, 3, 1), 0, 1, true, "\u6625\u7bc0 \u805a\u9910", "", "", "B", "");
        // The test expects the emoji title to give only the emoji, both of its UTF-16 units, and
        // no letter from "party".
        General.addRecurringEvent(day(2027, 3, 2), day(2027, 3, 2), 0, 1, true, "\ud83c\udf89 party", "", "", "B", "");
        CalendarActivity a = open(2027, 3);
        a.drawer.open();
        String initials = "";
        for (int i = 0; i < a.filteredEvents.size(); i++) {
            // Only rows of entry type B are checked; rows of other types are skipped.
            if (!((CalendarEvent) a.filteredEvents.get(i)).getEntryType().equals("B")) continue;
            // Creates and binds a holder for position i, as the RecyclerView would.
            EventViewHolder row = (EventViewHolder) a.listAdapter.onCreateViewHolder(new android.widget.FrameLayout(a), 0);
            a.listAdapter.onBindViewHolder(row, i);
            initials += row.initialsText.getText() + ";";
        }
        // The Chinese title gives the first character of each of its two words.
        assertEquals("\u6625\u805a;\ud83c\udf89;", initials);
    }
}

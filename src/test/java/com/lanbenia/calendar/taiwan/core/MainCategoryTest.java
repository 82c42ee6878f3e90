/*
 * Robolectric tests that drive the main screen as a user would. startFromSplash launches Splash
 * with an event-date extra, checks that Splash starts MainCategory and passes the extra on, and
 * then builds MainCategory from that forwarded intent. A test that needs events seeds General's
 * shared preferences before the launch, because the screen reads its lists while it is being set
 * up. tap sends a touch through the activity's own dispatch and then advances the main looper, so
 * click handlers and any dialog they open have run before the assertions.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryTest {

    @Before
    public void runAsyncTasksInTheTest() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static MainCategory startFromSplash() {
        // The date is fixed, so the forwarding check below does not depend on the day the test
        // runs.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "20261215");
        // setup() takes Splash through create, start and resume, so the activity it starts during
        // launch is already recorded by its shadow.
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainCategory.class.getName(), next.getComponent().getClassName());
        assertEquals("20261215", next.getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
        // MainCategory is built from the intent Splash actually sent, not a fresh one, so it gets
        // exactly the extras Splash passed.
        return Robolectric.buildActivity(MainCategory.class, next).setup().get();
    }

    /** Taps a view as a finger would: at its centre in the window, through the activity's window. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are relative to the window, as dispatchTouchEvent expects: a 100 by 40
        // view placed at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // A down followed by an up at the same point is what the view turns into a click.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click to the main looper, so idling for a second lets that callback
        // and any work delayed up to a second run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void mainScreenListsTodaysSavedEventAndUpcomingBuiltInEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Locale.US keeps the key in ASCII digits whatever the default locale, so it matches the
        // key format yyyyMMdd used by the seeded entries.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // General keeps its preferences in a static, as the app's one process does.
        General.initPreferences(app);
        // commit writes at once, so both keys exist before MainCategory reads them during setup.
        General.prefs.edit()
                .putString(today, "1").putString(today + "_00000", "Dentist|icons/note.png|#FF0000|u1|E|").commit();

        MainCategory main = startFromSplash();

        SwipeSelector todaySelector = main.findViewById(R.id.ss_main_category_today);
        // The selected item shows the seeded title, which is the first pipe-separated field of the
        // stored record.
        assertEquals("Dentist", todaySelector.adapter.getSelectedItem().getContentText());
        SwipeSelector upcoming = main.findViewById(R.id.ss_main_category_upcoming);
        // No upcoming event is seeded, so whatever fills this selector comes from the app itself
        // and not from the preferences.
        assertNotEquals(General.noEventsText, upcoming.adapter.getSelectedItem().getContentText());
    }

    /**
     * The 360 by 640 dp qualifiers give the test a phone-sized screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void menuItemsOpenTheirDialogsAndIntentsOnAPhoneWidthScreen() {
        MainCategory main = startFromSplash();
        ViewGroup menu = main.findViewById(R.id.eb_main_category_buttons);
        // Settings, filter and theme are told apart by a view that only their dialog holds.
        int[] dialogViews = {0, R.id.spTheme, R.id.lvCategory, R.id.vpTheme};
        // Items 4 to 6 are checked by what they start, at index i - 4: the chooser by its action,
        // then the store link and the video link by their data strings.
        String[] opened = {Intent.ACTION_CHOOSER, "market://details?id=" + General.packageName,
                main.getString(R.string.video_url)};
        // Each round taps child 0 and then child i, so every item from 1 to 6 is tried from the
        // same first tap.
        for (int i = 1; i < 7; i++) {
            tap(main, menu.getChildAt(0));
            tap(main, menu.getChildAt(i));
            // Items 1 to 3 open dialogs. Each dialog is checked for its marker view and then
            // dismissed, so the next round starts with no dialog showing.
            if (i <= 3) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                assertNotNull(dialog.findViewById(dialogViews[i]));
                dialog.dismiss();
            } else {
                Intent next = shadowOf(main).getNextStartedActivity();
                // With i = 4 the chooser action is compared with next.getAction(), and with i = 5
                // the store link is compared with next.getDataString().
                assertEquals(opened[i - 4], i == 4 ? next.getAction() : next.getDataString());
            }
        }

        // The calendar button is a view group, and the tap goes to its first child.
        ViewGroup calendarButton = main.findViewById(R.id.btnGotoCalendar);
        tap(main, calendarButton.getChildAt(0));
        assertEquals(CalendarActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

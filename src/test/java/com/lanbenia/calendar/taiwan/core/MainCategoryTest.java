package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryTest {

    @Before
    public void runAsyncTasksInTheTest() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static MainCategory startFromSplash() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "20261215");
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainCategory.class.getName(), next.getComponent().getClassName());
        assertEquals("20261215", next.getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
        return Robolectric.buildActivity(MainCategory.class, next).setup().get();
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void mainScreenListsTodaysSavedEventAndUpcomingBuiltInEvents() {
        Application app = RuntimeEnvironment.getApplication();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // General keeps its preferences in a static, as the app's one process does.
        General.initPreferences(app);
        General.prefs.edit()
                .putString(today, "1").putString(today + "_00000", "Dentist|icons/note.png|#FF0000|u1|E|").commit();

        MainCategory main = startFromSplash();

        SwipeSelector todaySelector = main.findViewById(R.id.ss_main_category_today);
        assertEquals("Dentist", todaySelector.adapter.getSelectedItem().getContentText());
        SwipeSelector upcoming = main.findViewById(R.id.ss_main_category_upcoming);
        assertNotEquals(General.noEventsText, upcoming.adapter.getSelectedItem().getContentText());
    }

    @Test
    public void menuItemsOpenTheirDialogsAndIntents() {
        MainCategory main = startFromSplash();
        ViewGroup menu = main.findViewById(R.id.eb_main_category_buttons);
        tap(menu.getChildAt(0));
        String[] expected = {null, "settings", "filter", "theme", Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW};
        for (int i = 1; i < 7; i++) {
            tap(menu.getChildAt(0));
            tap(menu.getChildAt(i));
            if (i <= 3) {
                assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                assertEquals(expected[i], shadowOf(main).getNextStartedActivity().getAction());
            }
        }

        ViewGroup calendarButton = main.findViewById(R.id.btnGotoCalendar);
        tap(calendarButton.getChildAt(0));
        assertEquals(CalendarActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

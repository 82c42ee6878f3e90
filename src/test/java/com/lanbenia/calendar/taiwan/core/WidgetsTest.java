/*
 * Robolectric tests for the home-screen widgets. Each test binds a widget id to a provider class
 * in the shadow AppWidgetManager, calls General.updateAllWidgets, idles the main looper, and reads
 * texts from the views Robolectric built for that id. The first test clears General's static
 * preferences, because they carry over between tests, then seeds one event for today and one for
 * three days later. The second test checks a count-down widget against the number of days to the
 * next New Year, worked out with java.time.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Home-screen widgets, updated the way the app asks Android to update them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each bound id and the views last set for it, which textOf reads.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    /** Widget updates load their events in an AsyncTask: run it in the test, not after it. */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private String textOf(int widgetId, int viewId) {
        // The cast fails if viewId is not a TextView in the widget's latest layout.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    @Test
    public void updateShowsTodaysAndUpcomingEvents() {
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String today = key.format(new Date());
        // 3 * 86,400,000 ms is three days, so this is the key of the day three days ahead.
        String later = key.format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        // The filter leaves out the built-in events.
        General.prefs.edit().clear().putString(General.PREF_FILTER_EVENT, "NONE")
                .putString(today + "_00000", "Dentist|icons/star.png|#FF0000|u1|E")
                .putString(later + "_00000", "Trip|icons/flag.png|#00FF00|u2|E").commit();
        // Only id 1 is bound, to WidgetViewBlack, so the update has just that one widget to fill.
        widgets.bindAppWidgetId(1, new ComponentName(context, WidgetViewBlack.class));

        General.updateAllWidgets(context);
        // idle runs what the update posted to the main looper; the AsyncTask part has already run
        // inline.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dentist", textOf(1, R.id.tv_today_events));
        assertEquals("Trip", textOf(1, R.id.tv_next_events));
    }

    @Test
    public void countDownShowsTheDaysLeft() {
        widgets.bindAppWidgetId(2, new ComponentName(context, WidgetViewCDNewYear.class));
        General.updateAllWidgets(context);
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        // If today is day 360 of a 365-day year, days is 6; on day 1 it would be a full year,
        // which the widget does not show.
        long days = ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear() + 1, 1, 1));
        // On New Year's Day itself the number is hidden.
        assertEquals(today.getDayOfYear() == 1 ? "" : "" + days, textOf(2, R.id.tv_Num));
    }
}

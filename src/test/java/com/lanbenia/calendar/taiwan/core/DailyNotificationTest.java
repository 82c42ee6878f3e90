/*
 * Exercises the daily reminder from the broadcasts Android sends: a boot broadcast schedules a
 * repeating alarm at the stored notification time, firing that alarm posts a notification for
 * today's stored events, and tapping the notification starts Splash, which passes the date on to
 * the main screen. Before each test the preferences hold only two events under today's key, stored
 * as a count "2" plus the indexed keys today_00000 and today_00001 in the pipe-separated form the
 * app reads. The main looper is idled after each broadcast so that receivers and posted work run
 * before the assertions.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The daily alarm and its notification, from the broadcasts Android sends. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same yyyyMMdd form the app uses as its per-day key, with Locale.US so the digits stay
     * ASCII.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void storeTodaysEvents() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The filter leaves out the built-in events: only these two count.
        General.prefs.edit().clear().putString(General.PREF_FILTER_EVENT, "NONE")
                .putString(General.PREF_NOTIFICATION_TIME, "0730").putString(today, "2")
                .putString(today + "_00000", "Dentist|icons/star.png|#FF0000|u1|E")
                .putString(today + "_00001", "Pay rent|icons/note.png|#00FF00|u2|T").commit();
    }

    @Test
    public void bootSetsTheAlarmWhoseBroadcastPostsTodaysEvents() throws Exception {
        // setPackage limits delivery of the boot broadcast to this app's package.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextScheduledAlarm returns the alarm without removing it, so its operation can be
        // fired later.
        ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 86400000 ms is 24 hours, so the alarm repeats daily at 07:30.
        assertEquals("07:30 every 86400000", String.format(Locale.US, "%02d:%02d every %d",
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), alarm.getIntervalMs()));

        // Yesterday's notification is still there; today's tap must carry today's date.
        PendingIntent.getActivity(context, 0, new Intent(context, Splash.class).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "20261214"),
                PendingIntent.FLAG_IMMUTABLE);
        // Fires the alarm's PendingIntent as AlarmManager would when it goes off.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getNotification(0);
        // The title is today's medium date followed by the stored count, here 2, in parentheses.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()) + " (2)",
                shown.extras.getString(Notification.EXTRA_TITLE));
        // The text shows "Pay rent", the second stored event, while the large icon comes from the
        // first.
        assertEquals("Pay rent", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first event's asset icon (32 px), not the 48 px logo.
        assertEquals(32, shown.getLargeIcon().loadDrawable(context).getIntrinsicWidth());

        // A tap opens Splash, which hands the date on to the main screen.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Splash splash = Robolectric.buildActivity(Splash.class, tap).setup().get();
        // Splash must forward the date carried by the notification's tap intent.
        assertEquals(today, shadowOf(splash).getNextStartedActivity()
                .getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
    }

    @Test
    public void noNotificationOnceTheAppWasOpenedToday() {
        // Clearing the badge after read together with opening Splash marks today as seen.
        General.prefs.edit().putBoolean(General.PREF_CLEAR_BADGE_AFTER_READ, true).commit();
        Robolectric.buildActivity(Splash.class).setup();
        // An explicit intent to BroadcastListener, the same action the alarm sends.
        context.sendBroadcast(new Intent(context, BroadcastListener.class).setAction(General.ACTION_ALARM_DAILY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
    }
}

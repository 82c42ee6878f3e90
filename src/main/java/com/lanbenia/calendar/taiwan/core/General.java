/*
 * Serves as the application object and as a static hub that the rest of the app reads and writes:
 * the preferences handle, the working time zone, resource-loaded label and event arrays, theme
 * colours and a set of ICU calendars all live in static fields. User events are kept in the one
 * "Splash" preferences file under keys of the form yyyyMMdd_NNNNN, with a bare yyyyMMdd key per
 * date holding that date's next counter, and the query methods merge them with built-in rows that
 * loadDefaults expands from string arrays into the sorted eventTable. A daily alarm path,
 * scheduleDailyAlarm and then showDailyNotification, counts today's events for the launcher badge
 * and a once-a-day notification. The preference map can be exported with Java serialization and
 * imported back through a class allowlist. initPreferences has to run before any preference access
 * and loadTimeZone before any key formatting, because both fill static state that the other
 * methods read without checking.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import android.icu.util.BuddhistCalendar;
import android.icu.util.ChineseCalendar;
import android.icu.util.CopticCalendar;
import android.icu.util.EthiopicCalendar;
import android.icu.util.HebrewCalendar;
import android.icu.util.IndianCalendar;
import android.icu.util.IslamicCalendar;
import android.icu.util.JapaneseCalendar;
import android.icu.util.TaiwanCalendar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import hirondelle.date4j.DateTime;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.calendar.CalendarEvent;
import app.calendar.CalendarUtils;
import app.calendar.NamedValue;
import app.calendar.PrefColorReader;
import app.calendar.TimeZoneComparator;
import app.calendar.TimeZoneCountry;
import app.calendar.TimeZoneEntry;

/**
 * Instance code is limited to the two lifecycle overrides; every other member is static, so state
 * set here is shared by activities, receivers and widgets in the same process and is gone when the
 * process ends, and many static methods begin with initPreferences so they also work in a fresh
 * process.
 */
public class General extends MultiDexApplication {

    // ================================================== //
    // Application context
    // ================================================== //
    public static Context appContext = null;

    public static AssetManager assetManager = null;

    /**
     * Filled by loadAppInfo during onCreate; used as the notification channel id and, with its
     * dots removed, as the default export file name.
     */
    public static String packageName = "";

    public static String defaultSuffix = "";

    public static final String logTag = "TaiwanCalendar";

    public static String defaultLabel = "";

    /**
     * Resets the launcher badge to today's event count, but only when clearing the badge after
     * reading is switched off; with that setting on, this method leaves the badge alone and
     * clearBadgeAfterOpen handles it. Every exception is swallowed, so failures in the badge
     * library or in the event query never reach the caller.
     */
    public static void refreshBadge(Context context) {
        try {
            SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdfKey.setTimeZone(timeZone);
            String todayTS = sdfKey.format(new Date());
            // prefs stays null until initPreferences runs; without this call the reads below would
            // throw and the whole method would end in the catch.
            initPreferences(context);
            String lastNotificationTS = prefs.getString(PREF_BADGE_LAST_UPDATE_TS, "");
            boolean clear = prefs.getBoolean(PREF_CLEAR_BADGE_AFTER_READ, clearBadgeAfterRead);

            if (!clear) {
                // The count is removed first because applyCount is reached only with a positive
                // total, so a day with no events leaves no stale number behind.
                ShortcutBadger.removeCount(context);
                // The default filter is joinFilterKeys: the configured default category key, or
                // all filter keys joined with commas when none is configured.
                String eventFilter = prefs.getString(PREF_FILTER_EVENT, joinFilterKeys());
                int totalEventsToday = getEventsForDate(context, new Date(), eventFilter).size();
                if (totalEventsToday > 0) {
                    ShortcutBadger.applyCount(context, totalEventsToday);
                }
            }

        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Arms a repeating RTC_WAKEUP alarm that broadcasts ACTION_ALARM_DAILY to BroadcastListener
     * once a day at the stored HHmm time in the app's time zone. The PendingIntent uses request
     * code 0 and FLAG_UPDATE_CURRENT, so each call yields the same PendingIntent and AlarmManager
     * replaces the earlier alarm instead of adding a second one; the result is also kept in
     * alarmIntent. Failures are ignored, which leaves any earlier alarm in place.
     */
    public static void scheduleDailyAlarm(Context context) {
        try {
            PendingIntent pendingIntent;
            Intent intent = new Intent(context, BroadcastListener.class);
            intent.setAction(ACTION_ALARM_DAILY);
            // When no Application has stored a context yet, the caller's context is used so
            // initPreferences below has a context to open the file with.
            if (appContext == null) {
                appContext = context;
            }
            initPreferences(appContext);
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmIntent = pendingIntent;
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            int hour = 0;
            int minute = 0;
            try {
                // The setting is four digits, hours then minutes, e.g. "0730" gives hour 7 and
                // minute 30. Parsing stops at the first failure: a text shorter than two
                // characters leaves 00:00, while a valid hour with a bad minute keeps the hour and
                // uses minute 0.
                String notificationTime = prefs.getString(PREF_NOTIFICATION_TIME, notificationTimeDefault).trim();
                String h = notificationTime.substring(0, 2);
                String m = notificationTime.substring(2);
                hour = Integer.parseInt(h);
                minute = Integer.parseInt(m);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the time of day is replaced; the date stays today, so a time that has already
            // passed gives a first trigger earlier than now. Milliseconds are carried over from
            // the current clock.
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 10);

            long triggerTime = calendar.getTimeInMillis();
            // Repeats are spaced by INTERVAL_DAY, a fixed 24 hours in milliseconds, counted from
            // this first trigger.
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pendingIntent);

        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * Runs the once-a-day badge and notification logic. If the app was opened today with
     * clear-after-read on, the badge and notification 0 are withdrawn. Otherwise today's events
     * are counted with the stored filter: none clears the badge and marks today as handled, while
     * a positive count sets the badge and, when notifications are enabled and none was posted
     * today, posts one titled with the date and count that opens Splash on tap, records today and
     * may play the default notification sound. Errors are printed and dropped.
     */
    public static void showDailyNotification(Context context) {

        try {
            initPreferences(context);
            // Reloads the zone so that "today" below is the day in the locked zone when one is
            // set, even if the static was filled before the lock setting changed.
            loadTimeZone(context);
            SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdfKey.setTimeZone(timeZone);

            Date now = new Date();
            String todayTS = sdfKey.format(now);

            String lastNotificationTS = prefs.getString(PREF_BADGE_LAST_UPDATE_TS, "");
            String lastOpenTS = prefs.getString(PREF_LAST_OPEN_TS, "");

            int color = context.getResources().getColor(R.color.notification_light_color);
            NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            // PREF_LAST_OPEN_TS is written only by clearBadgeAfterOpen, and only when
            // clear-after-read is on, so a match with today means the app was opened today under
            // that setting.
            if (lastOpenTS.equalsIgnoreCase(todayTS)) {
                ShortcutBadger.removeCount(context);
                nm.cancel(0);
            } else {
                String eventFilter = prefs.getString(PREF_FILTER_EVENT, joinFilterKeys());
                ArrayList<CalendarEvent> eventList = getEventsForDate(context, now, eventFilter);
                int totalEventsToday = eventList.size();

                if (totalEventsToday == 0) {
                    ShortcutBadger.removeCount(context);
                    nm.cancel(0);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString(PREF_BADGE_LAST_UPDATE_TS, todayTS);
                    // Writing today here also means that, if events are added later the same day,
                    // a later call sets the badge but skips the notification, because
                    // lastNotificationTS already equals today.
                    prefsEditor.commit();
                } else {
                    ShortcutBadger.applyCount(context, totalEventsToday);

                    // check if notification was enabled
                    boolean showNotification = prefs.getBoolean(PREF_SHOW_NOTIFICATION, General.showNotification);

                    // The stored day limits notifications to one per calendar day in the app's
                    // zone, while the badge above is refreshed on every call.
                    if (showNotification && lastNotificationTS.equalsIgnoreCase(todayTS) == false) {
                        DateFormat df = DateFormat.getDateInstance(
                                DateFormat.MEDIUM,
                                Locale.getDefault());
                        df.setTimeZone(timeZone);
                        // Medium date in the device locale followed by the count, so three events
                        // give a title ending in " (3)".
                        String strTitle = df.format(now) + " (" + totalEventsToday + ")";

                        int icon = R.drawable.ic_notification;
                        Intent intent;
                        intent = new Intent(context, Splash.class);
                        // Carries today's yyyyMMdd key, so the Splash activity started from the
                        // notification receives the day it refers to.
                        intent.putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", todayTS);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setAction(Intent.ACTION_MAIN);
                        // CLEAR_TOP together with SINGLE_TOP brings an existing Splash in the task
                        // forward, clearing activities above it, rather than starting another
                        // copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single content
                        // PendingIntent whose extras are refreshed to today's key on each post.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                        Notification notification;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // NotificationChannel exists only on API 26+
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            // The channel id is the package name. Creating a channel whose id
                            // already exists does not add a second channel, so this can run before
                            // every notification.
                            NotificationChannel notificationChannel = new NotificationChannel(packageName, appName, importance);
                            notificationChannel.setDescription(appName);
                            notificationChannel.canShowBadge();
                            notificationChannel.setShowBadge(true);
                            notificationChannel.enableLights(true);
                            notificationChannel.setLightColor(color);
                            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                            nm.createNotificationChannel(notificationChannel);

                            Bitmap logoImage = null;
                            // eventList is non-empty in this branch, so its first event supplies
                            // the large icon, read as an asset path; an empty name or a failed
                            // open falls back to the launcher logo below.
                            String iconImageName = eventList.get(0).getIcon().trim();
                            if (iconImageName.length() > 0) {
                                try {
                                    InputStream ims = context.getAssets().open(iconImageName);
                                    logoImage = BitmapFactory.decodeStream(ims);
                                    ims.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    logoImage = null;
                                }
                            }

                            if (logoImage == null) {
                                logoImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                            }

                            // On API 26 and up the notification shows only the first event's
                            // title, with the day's count as its number, unlike the older path
                            // below that lists every title.
                            Notification.Builder notificationBuilder = new Notification.Builder(context, packageName)
                                    .setContentTitle(strTitle)
                                    .setContentText(eventList.get(0).getTitle())
                                    .setLargeIcon(logoImage)
                                    .setSmallIcon(icon)
                                    .setNumber(totalEventsToday)
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true);
                            notification = notificationBuilder.build();
                        } else {
                            // The single-argument builder takes no channel; this path runs only
                            // below API 26, where channels do not exist.
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                            mBuilder.setSmallIcon(icon);
                            mBuilder.setContentTitle(strTitle);
                            mBuilder.setContentText(eventList.get(0).getTitle());
                            mBuilder.setAutoCancel(true);
                            mBuilder.setContentIntent(pendingIntent);

                            // Inbox style puts each event title on its own line in the expanded
                            // notification.
                            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                            for (int i = 0; i < eventList.size(); i++) {
                                inboxStyle.addLine(eventList.get(i).getTitle());
                            }
                            mBuilder.setStyle(inboxStyle);
                            notification = mBuilder.build();
                        }
                        // Id 0 is the same id the cancel calls in this class use, so a new post
                        // replaces the old one and cancel(0) withdraws it.
                        nm.notify(0, notification);

                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putString(PREF_BADGE_LAST_UPDATE_TS, todayTS);
                        prefsEditor.commit();

                        // The sound is played separately through a Ringtone, apart from the
                        // notification itself, and only when the play-sound setting is on.
                        boolean playSound = prefs.getBoolean(PREF_PLAY_NOTIFICATION, false);
                        if (playSound) {
                            Uri notification1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(context, notification1);
                            r.play();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With clear-after-read on, removes the badge and notification 0 and stores today as the last
     * open day, which makes showDailyNotification keep both withdrawn for the rest of that day.
     * With the setting off it does nothing. The day key is formatted with the static timeZone, so
     * loadTimeZone has to have run first.
     */
    public static void clearBadgeAfterOpen(Context context) {
        initPreferences(context);
        boolean clear = prefs.getBoolean(PREF_CLEAR_BADGE_AFTER_READ, clearBadgeAfterRead);
        if (clear) {
            ShortcutBadger.removeCount(context);

            NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            nm.cancel(0);

            SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdfKey.setTimeZone(timeZone);
            Date now = new Date();
            String todayTS = sdfKey.format(now);

            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(PREF_LAST_OPEN_TS, todayTS);
            prefsEditor.commit();
        }
    }

    /**
     * Loads defaults and then, only while each is null or empty, the icon names, the country list,
     * the time-zone-to-country list and the time-zone list; a failed JSON load leaves its list
     * null, so the next call tries again. The time-zone list looks up both JSON lists, so they
     * have to be loaded before it. The ICU calendars at the end are rebuilt on every call for the
     * current timeZoneId.
     */
    public static void initData(Context context) {
        loadDefaults(context);

        if (iconNames == null || iconNames.length == 0) {
            ArrayList<String> list = new ArrayList<String>();
            String[] tempList = context.getResources().getStringArray(R.array.icon_list);
            for (String value : tempList) {
                // Icon items are pipe-separated, and only the text before the first '|' is kept as
                // the icon name.
                list.add(value.split("\\|")[0]);
            }
            iconNames = new String[list.size()];
            iconNames = list.toArray(iconNames);
        }

        if (countryList == null || countryList.size() == 0) {
            ArrayList<NamedValue> list = null;
            try {
                InputStream is = context.getResources().openRawResource(R.raw.country);
                String jsonSource = readStream(is);

                // A resource that reads as empty leaves list null rather than empty, so the guard
                // above stays open for a later call.
                if (jsonSource.length() > 0) {
                    JSONObject obj = new JSONObject(jsonSource);
                    JSONArray jsonArr = obj.getJSONArray("country");
                    list = new ArrayList<NamedValue>();
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject temp = (JSONObject) jsonArr.getJSONObject(i);
                        String code = temp.getString("code");
                        String name = temp.getString("name");
                        // The time-zone loop below matches a country code against getName() and
                        // takes getValue() as the country name, so the first argument here is the
                        // one looked up.
                        list.add(new NamedValue(code, name));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            countryList = list;
        }

        if (timeZoneCountries == null || timeZoneCountries.size() == 0) {
            ArrayList<TimeZoneCountry> list = null;
            try {
                InputStream is = context.getResources().openRawResource(R.raw.tzcountry);
                String jsonSource = readStream(is);

                if (jsonSource.length() > 0) {
                    JSONObject obj = new JSONObject(jsonSource);
                    JSONArray jsonArr = obj.getJSONArray("tzcountry");
                    list = new ArrayList<TimeZoneCountry>();
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject temp = (JSONObject) jsonArr.getJSONObject(i);
                        String countryCode = temp.getString("countrycode");
                        String tzId = temp.getString("tzid");
                        list.add(new TimeZoneCountry(countryCode, tzId));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            timeZoneCountries = list;
        }

        if (timeZoneList == null || timeZoneList.size() == 0) {
            long hours;
            long minutes;
            String tzId;
            String offsetDesc;
            TimeZone tz;
            String city;
            String countryCode;
            String countryName;
            ArrayList<TimeZoneEntry> list = new ArrayList<TimeZoneEntry>();
            // Walks every platform zone id and keeps region ids, those with a '/' after the first
            // character, that are not Etc/GMT offsets and that the time-zone-to-country list maps
            // to a country; each kept zone is described by its raw offset and city name.
            String[] ids = TimeZone.getAvailableIDs();
            for (String id : ids) {
                tzId = id;
                tz = TimeZone.getTimeZone(tzId);
                if (tz == null) continue;
                // Etc/GMT ids are fixed offsets with no place name, so they are left out of this
                // list.
                if (tzId.startsWith("Etc/GMT")) {
                    continue;
                }

                if (tzId.indexOf('/') > 0) {
                    // Uses the raw offset, which ignores daylight saving. toHours truncates toward
                    // zero and the minutes are the absolute remainder: +5:30 is 19,800,000 ms,
                    // giving 5 hours and 330 − 300 = 30 minutes, so "GMT+05:30"; −3:30 gives −3
                    // hours and |−210 − (−180)| = 30 minutes, so "GMT-03:30".
                    hours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
                    minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));

                    if (hours > 0) {
                        offsetDesc = String.format("GMT+%02d:%02d", hours, minutes);
                    } else if (hours < 0) {
                        offsetDesc = String.format("GMT-%02d:%02d", Math.abs(hours), minutes);
                    } else {
                        // Offsets with zero whole hours land here and are written with a space
                        // where the sign would be, e.g. a zero offset gives "GMT 00:00".
                        offsetDesc = String.format("GMT %02d:%02d", hours, minutes);
                    }


                    city = "";
                    if (tzId.indexOf('/') > 0) {
                        String[] temps = tzId.split("/");
                        // The city is the last path segment with '_' and '-' turned into spaces,
                        // e.g. "America/Argentina/Buenos_Aires" gives "Buenos Aires" and
                        // "America/Port-au-Prince" gives "Port au Prince".
                        city = temps[temps.length - 1].replace('_', ' ').replace('-', ' ');
                    }

                    countryCode = "";
                    if (timeZoneCountries != null && timeZoneCountries.size() > 0) {
                        // Case-insensitive linear search; the first matching row decides the
                        // country code.
                        for (Object item : timeZoneCountries) {
                            TimeZoneCountry tzCountry = (TimeZoneCountry) item;
                            if (tzCountry.getTimeZoneId().compareToIgnoreCase(tzId) == 0) {
                                countryCode = tzCountry.getCountryCode();
                                break;
                            }
                        }
                    }
                    countryCode = countryCode.trim();

                    countryName = "";
                    // Zones without a country code are not added at all, so the list holds only
                    // zones the tzcountry resource maps; the country name can still be empty when
                    // the code is missing from the country list.
                    if (countryCode.length() > 0) {
                        if (countryList != null && countryList.size() > 0) {
                            for (Object item : countryList) {
                                NamedValue countryEntry = (NamedValue) item;
                                if (countryEntry.getName().compareToIgnoreCase(countryCode) == 0) {
                                    countryName = countryEntry.getValue();
                                    break;
                                }
                            }
                        }

                        TimeZoneEntry entry = new TimeZoneEntry(tzId, offsetDesc, tz.getRawOffset(), city, countryCode, countryName);

                        list.add(entry);
                    }
                }
            }

            // Sorted with TimeZoneComparator before the static reference is replaced, so readers
            // see either the old list or the finished one.
            Collections.sort(list, new TimeZoneComparator());
            timeZoneList = list;
        }
        // loadDefaults at the top has called loadTimeZone, so each ICU calendar uses the app's
        // current zone; calling initData again after a zone change rebuilds them in the new one.
        android.icu.util.TimeZone zone = android.icu.util.TimeZone.getTimeZone(timeZoneId);
        chineseCalendar = new ChineseCalendar(zone);
        islamicCalendar = new IslamicCalendar(zone);
        indianCalendar = new IndianCalendar(zone);
        japaneseCalendar = new JapaneseCalendar(zone);
        buddhistCalendar = new BuddhistCalendar(zone);
        hebrewCalendar = new HebrewCalendar(zone);
        copticCalendar = new CopticCalendar(zone);
        ethiopicCalendar = new EthiopicCalendar(zone);
        taiwanCalendar = new TaiwanCalendar(zone);
    }

    /**
     * Filled by loadDefaults with java.util.Calendar's constant for the locale's first weekday,
     * e.g. Calendar.SUNDAY (1) or Calendar.MONDAY (2).
     */
    public static int firstDayOfWeek = 0;

    /**
     * Holds the yyyyMMdd day on which showDailyNotification last posted a notification or found no
     * events.
     */
    public static final String PREF_BADGE_LAST_UPDATE_TS = "SETTINGS_BADGE_LAST_UPDATE_TS";

    /**
     * Holds the yyyyMMdd day on which clearBadgeAfterOpen last ran with clear-after-read on.
     */
    public static final String PREF_LAST_OPEN_TS = "SETTINGS_LAST_OPEN_TS";
    public static final String PREF_FILTER_EVENT = "SETTINGS_FILTER_EVENT";
    public static final String PREF_SHOW_NOTIFICATION = "SETTINGS_SHOW_NOTIFICATION";
    public static final String PREF_PLAY_NOTIFICATION = "SETTINGS_PLAY_NOTIFICATION";
    /**
     * Stored as four digits, hours then minutes; notificationTimeDefault supplies "0000" when
     * nothing is stored.
     */
    public static final String PREF_NOTIFICATION_TIME = "SETTINGS_NOTIFICATION_TIME";
    public static final String PREF_CLEAR_BADGE_AFTER_READ = "SETTINGS_CLEAR_BADGE_AFTER_READ";
    public static final String PREF_LOCK_TIME_ZONE = "SETTINGS_LOCK_TIME_ZONE";
    public static final String PREF_TIME_ZONE = "SETTINGS_TIME_ZONE";

    /**
     * Set on the daily alarm intent and added to the runtime receiver filter in
     * registerBroadcastListener.
     */
    public static final String ACTION_ALARM_DAILY = "ACTION_ALARM_DAILY";

    /**
     * Set to true after the first registerBroadcastListener call whether or not registration
     * succeeded, which keeps later calls from registering again.
     */
    public static boolean receiverRegistered = false;
    public static BroadcastListener broadcastListener = null;

    /**
     * Holds "SYSTEM", "DARK" or "LIGHT" as read by applyDarkMode, compared ignoring case; an empty
     * value is handled like SYSTEM.
     */
    private static final String PREF_DARK_MODE_STATE = "SETTINGS_DARK_MODE_STATE";

    /**
     * The single preferences file shared by settings, theme colours, category colours, per-date
     * counters and event entries; null until initPreferences runs.
     */
    public static SharedPreferences prefs = null;

    /**
     * The most recent daily alarm PendingIntent built by scheduleDailyAlarm.
     */
    public static PendingIntent alarmIntent;

    public static final String germanSharpS = Character.toString((char) 223);
    public static final String icelandicThorn = Character.toString((char) 222);

    /**
     * These arrays, the month-name arrays and the entry type and status arrays are filled by
     * loadDefaults only while null, so they keep the resource values of their first load for the
     * life of the process, even if the locale changes later.
     */
    public static String[] hemisphereValues;
    public static String defaultHemisphere = "";

    public static String[] showMoreValues;
    public static String[] showMoreDisplay;

    public static String[] themeValues;
    public static String[] themeDisplay;

    public static String[] hemisphereDisplay;
    /**
     * filterEventKeys, filterEventDisplay and filterEventBackColors are read as parallel arrays by
     * index, so a key's colour sits at the same position as the key.
     */
    public static String[] filterEventKeys;
    public static String[] filterEventDisplay;
    /**
     * Built-in event definitions: pipe-separated items whose first field is a comma list of date
     * specs, followed by title, name, description, a fifth field that expansion does not read,
     * icon, image, back colour and subcomponent list; loadDefaults expands them into eventTable.
     */
    public static String[] calEvents;

    public static String[] calEventsCustom;
    public static String[] calEventsSaint;
    public static String[] calEventsSolarTerm;

    public static String defaultShowMore = "";

    public static boolean showMoonPhase = false;
    public static boolean showZodiac = false;
    public static boolean showWeekOfYear = false;

    /**
     * When non-empty, joinFilterKeys returns it as the default event filter instead of joining
     * every filter key.
     */
    public static String filterCategoryKey = "";

    /**
     * This and the neighbouring boolean flags hold resource defaults set by loadDefaults; where
     * they are read, the stored preference takes precedence and the flag is only the fallback.
     */
    public static boolean showNotification = false;

    public static boolean clearBadgeAfterRead = false;

    public static boolean grayedPastDate = false;

    public static String defaultTimeZone = "";

    public static String defaultTheme = "";

    public static String notificationTimeDefault = "0000";
    public static String[] eventInterval;

    public static String[] chineseLunisolarMonth;
    public static String[] chineseLunisolarDay;
    public static String[] japaneseMonth;
    public static String[] japaneseDay;
    public static String[] vietnameseMonth;
    public static String[] taiwaneseMonth;
    public static String[] indianMonth;
    public static String[] islamicMonth;
    public static String[] buddhistMonth;
    public static String[] hebrewMonth;
    public static String[] copticMonth;
    public static String[] ethiopicMonth;
    public static String[] zodiacSign;

    public static boolean showFilterButton = true;

    public static String[] entryTypeValues;
    public static String[] entryTypeDisplay;

    public static String[] entryStatusValues;
    public static String[] entryStatusDisplay;

    public static String[] iconNames;

    /**
     * One row per expanded built-in event, with nine trimmed columns in joinEventFields order;
     * column 0 is a yyyyMMdd date or a four-character MMdd for a row that repeats each year, and
     * column 4 is empty. Null until loadDefaults builds it, after which it is not rebuilt.
     */
    public static String[][] eventTable;

    public static String[] filterEventBackColors;

    /**
     * Seven day-of-week background colours with Sunday at index 0, filled by loadThemeColors.
     */
    public static String[] cellBackColors;

    public static String calendarLineColor;
    public static String mainBackColor;

    public static String mainStatusBarColor;
    public static String mainLineColor;
    public static String swipeHeaderTextColor;
    public static String swipeContentTextColor;

    public static String calButtonBackColor;
    public static String menuButtonBackColor;
    public static String filterButtonBackColor;
    public static String settingsButtonBackColor;
    public static String themeButtonBackColor;
    public static String shareButtonBackColor;
    public static String rateButtonBackColor;

    public static String youtubeButtonBackColor;

    public static String calendarStatusBarColor;
    public static String monthYearTitleBackColor;
    public static String monthYearTitleTextColor;
    public static String dowTitleBackColor;
    public static String dowTitleTextColor;
    public static String todayTextColor;

    public static String addEventButtonBackColor;
    public static String searchButtonTextColor;
    public static String shareButtonTextColor;
    public static String drawerHandleTextColor;

    public static String cellOtherMonthBackColor;
    public static String cellPastDateBackColor;
    public static String cellTodayBackColor;

    public static String moonFillColor;
    public static String moonBorderColor;

    /**
     * Null until loadTimeZone runs; every yyyyMMdd key in this class is formatted in this zone, so
     * which day an event key names depends on it.
     */
    public static TimeZone timeZone = null;
    /**
     * Either the locked id read from preferences or the device default's id.
     */
    public static String timeZoneId = "";

    /**
     * ICU calendars for the other calendar systems, recreated by initData in the current zone.
     */
    public static ChineseCalendar chineseCalendar = null;
    public static IslamicCalendar islamicCalendar = null;
    public static IndianCalendar indianCalendar = null;
    public static JapaneseCalendar japaneseCalendar = null;
    public static BuddhistCalendar buddhistCalendar = null;
    public static HebrewCalendar hebrewCalendar = null;
    public static CopticCalendar copticCalendar = null;
    public static EthiopicCalendar ethiopicCalendar = null;
    public static TaiwanCalendar taiwanCalendar = null;

    /**
     * Raw lists: countryList holds NamedValue, timeZoneCountries holds TimeZoneCountry and
     * timeZoneList holds TimeZoneEntry, and readers cast each item.
     */
    public static ArrayList countryList = null;
    public static ArrayList timeZoneCountries = null;
    public static ArrayList timeZoneList = null;
    /** The month grid's cell height in pixels, measured by the main screen. */
    public static int cellHeightPx = 0;

    public static int requestCount;
    public static int refreshCount;
    public static int launchCount;
    public static int syncCount;

    public static String scratchTextU = "";
    public static String noEventsText = "";

    public static String appVersionName = "";
    public static String appName = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Manifest receivers can be created before onCreate, and the count-down widgets
        // read appContext in their constructors.
        appContext = base;
    }

    /**
     * Sets up the process in a fixed order: Fresco before any view that uses it, the preferences
     * handle before the reads in loadTimeZone and applyDarkMode, and the package name before any
     * notification. loadDefaults has not run yet, so defaultTheme is still empty here and a
     * missing dark-mode setting falls back to following the system.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // The event lists' icons are SimpleDraweeViews, which need Fresco; its pipeline runs on
        // Java memory without native code.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        initPreferences(appContext);
        // The notification channel id and the export file name need the package name.
        loadAppInfo(appContext);
        // The zone loaded here is the one the first event-key formatting in the process uses.
        loadTimeZone(appContext);

        // apply the dark mode chosen in settings
        applyDarkMode();

        // A null Resources object ends the process at once.
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    /**
     * Maps the stored dark-mode choice to AppCompat's default night mode, only on API 29 and up;
     * earlier versions leave the night mode untouched. An empty or "SYSTEM" value follows the
     * system, and text matching none of the three values changes nothing. Exceptions, such as
     * prefs still being null, are swallowed.
     */
    public static void applyDarkMode() {
        try {
            String darkModeState = prefs.getString(PREF_DARK_MODE_STATE, defaultTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (darkModeState.isEmpty() || darkModeState.compareToIgnoreCase("SYSTEM") == 0) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else if (darkModeState.compareToIgnoreCase("DARK") == 0) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else if (darkModeState.compareToIgnoreCase("LIGHT") == 0) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    public static int userCount = 0;

    /**
     * Returns the seven abbreviated weekday names, Sunday first, upper-cased in the device locale
     * and formatted in the app's time zone. It steps from a fixed Sunday one day at a time, so the
     * order does not follow firstDayOfWeek.
     */
    public static ArrayList getWeekdayNames() {
        ArrayList list = new ArrayList();
        SimpleDateFormat sdfKey = new SimpleDateFormat("EEE", Locale.getDefault());
        sdfKey.setTimeZone(timeZone);

        // 17 Feb 2013 is a Sunday
        DateTime jdt = new DateTime(2013, 2, 17, 0, 0, 0, 0);
        jdt = jdt.plusDays(0);

        for (int i=0;i<7;i++) {
            String s = sdfKey.format(CalendarUtils.toDate(jdt)).toUpperCase((Locale.getDefault()));
            list.add(s);
            jdt = jdt.plusDays(1);
        }


        return list;
    }

    /**
     * Opens the private "Splash" preferences file once per process; later calls, whatever context
     * they pass, keep the first handle.
     */
    public static void initPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("Splash", Context.MODE_PRIVATE);
        }
    }

    /**
     * Sends one explicit ACTION_APPWIDGET_UPDATE broadcast to each of the six widget provider
     * classes, carrying every id currently placed for that class; a class with no placed widgets
     * receives an empty id array.
     */
    public static void updateAllWidgets(
            Context context) {
        // get all of the widgets
        Intent intent = new Intent(context, WidgetViewWhite.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewWhite.class)));

        // update them
        context.sendBroadcast(intent);

        // get all of the widgets
        Intent intent2 = new Intent(context, WidgetViewBlack.class);
        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent2.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewBlack.class)));

        // update them
        context.sendBroadcast(intent2);

        // get all of the widgets
        Intent intent3 = new Intent(context, WidgetViewCDChristmasBadge.class);
        intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent3.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewCDChristmasBadge.class)));

        // update them
        context.sendBroadcast(intent3);

        // get all of the widgets
        Intent intent4 = new Intent(context, WidgetViewCDChristmasScroll.class);
        intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent4.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewCDChristmasScroll.class)));

        // update them
        context.sendBroadcast(intent4);

        // get all of the widgets
        Intent intent5 = new Intent(context, WidgetViewCDNewYear.class);
        intent5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent5.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewCDNewYear.class)));

        // update them
        context.sendBroadcast(intent5);

        // get all of the widgets
        Intent intent6 = new Intent(context, WidgetViewCDNewYearRound.class);
        intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent6.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context).getAppWidgetIds(
                        new ComponentName(context, WidgetViewCDNewYearRound.class)));

        // update them
        context.sendBroadcast(intent6);

    }

    /**
     * Registers the shared BroadcastListener at runtime for boot, time, date and time-zone changes
     * and for the daily alarm action, and marks its manifest component enabled without killing the
     * app. The receiverRegistered flag stops a second registration in the same process; it is set
     * even when registration throws, so a failed attempt is not retried.
     */
    public static void registerBroadcastListener(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BOOT_COMPLETED");
        filter.addAction("android.intent.action.TIME_SET");
        filter.addAction("android.intent.action.DATE_CHANGED");
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        filter.addAction(ACTION_ALARM_DAILY);
        if (broadcastListener == null) {
            broadcastListener = new BroadcastListener();
        }
        try {
            if (!receiverRegistered) {
                context.registerReceiver(broadcastListener, filter);
                context.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(context, BroadcastListener.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Exception ex) {
            // ignore
        }
        receiverRegistered = true;
    }

    /**
     * Gives the view a filled rounded background with a 1 px border. The corner radius is a fixed
     * 100 px, so views up to 200 px on a side come out as circles and larger ones as rounded
     * rectangles. The border colour is read through appContext, which must already be set.
     */
    public static void setCircleBackground(View cardView, int backColor) {
        int borderColor = appContext.getResources().getColor(R.color.image_view_borderColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backColor);
        int borderStrokeSize = 1;
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setStroke(borderStrokeSize, borderColor);
        cardView.setBackground(gradientDrawable);
    }

    public static String scratchText = "";

    /**
     * Chooses the working zone: the stored PREF_TIME_ZONE id when the lock setting is on and that
     * id is not blank, otherwise the device default. TimeZone.getTimeZone returns GMT for an id it
     * does not know, so an unknown stored id yields GMT while timeZoneId keeps the stored text.
     */
    public static void loadTimeZone(Context context) {
        initPreferences(context);
        String tz = prefs.getString(PREF_TIME_ZONE, defaultTimeZone).trim();
        if (Boolean.valueOf(prefs.getBoolean(PREF_LOCK_TIME_ZONE, false))
                && tz.length() > 0) {
            TimeZone tempTimeZone = TimeZone.getTimeZone(tz);
            if (tempTimeZone != null) {
                timeZoneId = tz;
                timeZone = tempTimeZone;
            } else {
                timeZoneId = TimeZone.getDefault().getID();
                timeZone = TimeZone.getDefault();
            }
        } else {
            timeZoneId = TimeZone.getDefault().getID();
            timeZone = TimeZone.getDefault();
        }
    }

    /**
     * Reads resource defaults into the static fallback fields on every call, loads the time zone
     * and first weekday, fills the label and event arrays that are still null, and builds
     * eventTable once. Everything sits in one try block, so an exception part-way leaves the later
     * fields unloaded and is only printed.
     */
    public static void loadDefaults(Context context) {
        try {
            initPreferences(context);

            defaultHemisphere = context.getString(R.string.default_hemisphere);
            defaultShowMore = context.getString(R.string.default_show_more);
            defaultTheme = context.getString(R.string.default_theme);
            showFilterButton = context.getResources().getBoolean(R.bool.default_show_filter_button);
            showMoonPhase = context.getResources().getBoolean(R.bool.default_show_moon_phase);
            showZodiac = context.getResources().getBoolean(R.bool.default_show_zodiac);
            showWeekOfYear = context.getResources().getBoolean(R.bool.default_show_week_of_year);
            filterCategoryKey = context.getResources().getString(R.string.default_show_filter_category_key).trim();
            clearBadgeAfterRead = context.getResources().getBoolean(R.bool.default_clear_badge_after_read);
            showNotification = context.getResources().getBoolean(R.bool.default_show_notification);
            grayedPastDate = context.getResources().getBoolean(R.bool.default_grayed_past_date);
            noEventsText = context.getResources().getString(R.string.no_events_or_tasks);
            loadTimeZone(context);

            // Taken from a Calendar in the device locale, so it follows the locale rather than the
            // zone, e.g. Calendar.SUNDAY in a US locale.
            firstDayOfWeek = Calendar.getInstance(timeZone, Locale.getDefault()).getFirstDayOfWeek();

            // Unlike the arrays below, the category colours are reloaded on every call.
            filterEventBackColors = context.getResources().getStringArray(R.array.Filter_Event_Back_Color);

            if (eventInterval == null) {
                eventInterval = context.getResources().getStringArray(R.array.event_interval);
            }

            if (chineseLunisolarMonth == null) {
                chineseLunisolarMonth = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Month);
            }

            if (chineseLunisolarDay == null) {
                chineseLunisolarDay = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Day);
            }

            if (japaneseMonth == null) {
                japaneseMonth = context.getResources().getStringArray(R.array.Japanese_Calendar_Month);
            }

            if (japaneseDay == null) {
                japaneseDay = context.getResources().getStringArray(R.array.Japanese_Calendar_Day);
            }

            if (vietnameseMonth == null) {
                vietnameseMonth = context.getResources().getStringArray(R.array.Vietnamese_Calendar_Month);
            }

            if (taiwaneseMonth == null) {
                taiwaneseMonth = context.getResources().getStringArray(R.array.Taiwanese_Calendar_Month);
            }

            if (indianMonth == null) {
                indianMonth = context.getResources().getStringArray(R.array.Indian_Calendar_Month);
            }

            if (islamicMonth == null) {
                islamicMonth = context.getResources().getStringArray(R.array.Islamic_Calendar_Month);
            }

            if (buddhistMonth == null) {
                buddhistMonth = context.getResources().getStringArray(R.array.Buddhist_Calendar_Month);
            }

            if (hebrewMonth == null) {
                hebrewMonth = context.getResources().getStringArray(R.array.Hebrew_Calendar_Month);
            }

            if (copticMonth == null) {
                copticMonth = context.getResources().getStringArray(R.array.Coptic_Calendar_Month);
            }

            if (ethiopicMonth == null) {
                ethiopicMonth = context.getResources().getStringArray(R.array.Ethiopic_Calendar_Month);
            }

            if (zodiacSign == null) {
                zodiacSign = context.getResources().getStringArray(R.array.Zodiac_Sign);
            }

            if (showMoreValues == null) {
                showMoreValues = context.getResources().getStringArray(R.array.Show_More_Calendar_Value);
            }

            if (showMoreDisplay == null) {
                showMoreDisplay = context.getResources().getStringArray(R.array.Show_More_Calendar_Display);
            }

            if (themeValues == null) {
                themeValues = context.getResources().getStringArray(R.array.Theme_Value);
            }

            if (themeDisplay == null) {
                themeDisplay = context.getResources().getStringArray(R.array.Theme_Display);
            }

            if (hemisphereValues == null) {
                hemisphereValues = context.getResources().getStringArray(R.array.Hemisphere_Value);
            }

            if (hemisphereDisplay == null) {
                hemisphereDisplay = context.getResources().getStringArray(R.array.Hemisphere_Display);
            }

            if (filterEventKeys == null) {
                filterEventKeys = context.getResources().getStringArray(R.array.Filter_Event_Key_Value);
            }

            if (filterEventDisplay == null) {
                filterEventDisplay = context.getResources().getStringArray(R.array.Filter_Event_Display_Value);
            }

            if (calEvents == null) {
                calEvents = context.getResources().getStringArray(R.array.cal_events);
            }

            if (calEventsCustom == null) {
                calEventsCustom = context.getResources().getStringArray(R.array.cal_events_custom);
            }

            if (calEventsSaint == null) {
                calEventsSaint = context.getResources().getStringArray(R.array.cal_events_saint);
            }

            if (calEventsSolarTerm == null) {
                calEventsSolarTerm = context.getResources().getStringArray(R.array.cal_events_solarterm);
            }


            if (entryTypeValues == null) {
                entryTypeValues = context.getResources().getStringArray(R.array.Entry_Type_Value);
            }

            if (entryTypeDisplay == null) {
                entryTypeDisplay = context.getResources().getStringArray(R.array.Entry_Type_Display);
            }

            if (entryStatusValues == null) {
                entryStatusValues = context.getResources().getStringArray(R.array.Entry_Status_Value);
            }

            if (entryStatusDisplay == null) {
                entryStatusDisplay = context.getResources().getStringArray(R.array.Entry_Status_Display);
            }

            if (eventTable == null) {
                // build event table
                List<String> myEventList1 = new ArrayList<String>();
                ArrayList<String> tempEventList = null;
                // Built-in sources are appended in the order general, solar term, saint, custom;
                // the sort below replaces this order.
                tempEventList = expandEventDefinitions(calEvents);
                for (String event : tempEventList) {
                    myEventList1.add(event);
                }

                tempEventList = expandEventDefinitions(calEventsSolarTerm);
                for (String event : tempEventList) {
                    myEventList1.add(event);
                }

                tempEventList = expandEventDefinitions(calEventsSaint);
                for (String event : tempEventList) {
                    myEventList1.add(event);
                }

                tempEventList = expandEventDefinitions(calEventsCustom);
                for (String event : tempEventList) {
                    myEventList1.add(event);
                }

                String[] myEventList = new String[myEventList1.size()];
                myEventList = myEventList1.toArray(myEventList);


                // Each expanded string is split on '|' into nine trimmed columns in
                // joinEventFields order, which the event queries read by fixed index.
                eventTable = new String[myEventList.length][9];
                for (int i=0; i < myEventList.length; i++) {
                    String[] temp = myEventList[i].split("\\|");
                    eventTable[i][0] = temp[0].trim();
                    eventTable[i][1] = temp[1].trim();
                    eventTable[i][2] = temp[2].trim();
                    eventTable[i][3] = temp[3].trim();
                    eventTable[i][4] = temp[4].trim();
                    eventTable[i][5] = temp[5].trim();
                    eventTable[i][6] = temp[6].trim();
                    eventTable[i][7] = temp[7].trim();
                    eventTable[i][8] = temp[8].trim();
                }
                // Rows are put into EventRowComparator's order once here, and the event queries
                // walk them in that order.
                Arrays.sort(eventTable, new EventRowComparator());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Copies the array into a raw ArrayList in index order; a null array throws.
     */
    public static ArrayList toArrayList(String[] ar) {
        ArrayList al = new ArrayList();

        for (int i=0;i<ar.length;i++) {
            al.add(ar[i]);
        }

        return al;
    }

    /**
     * Tells whether source equals one item of the comma-separated destination, ignoring case and
     * surrounding spaces, e.g. ("H, S", " s") gives true and ("HS", "S") gives false.
     */
    public static Boolean listContains(String destination,
            String source) {
        Boolean isFound = false;

        String _source = source.toUpperCase(Locale.US).trim();

        String[] destList = destination.split(",");
        for (int j = 0; j < destList.length; j++) {

            String _dest = destList[j].toUpperCase(Locale.US).trim();

            if (_dest.equalsIgnoreCase(_source)) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Linear, case-insensitive search of timeZoneList; returns null when the list is not built, is
     * empty, or has no such id.
     */
    public static TimeZoneEntry findTimeZone(String timeZoneID) {
        if (timeZoneList != null && timeZoneList.size() > 0) {
            for (Object item : timeZoneList) {
                TimeZoneEntry entry = (TimeZoneEntry)item;
                if (entry.getTimeZoneId().compareToIgnoreCase(timeZoneID) == 0) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Chooses one background colour for a row whose subcomponent field lists several categories.
     * Each category's preference, under "CATEGORY_BACKCOLOR_" plus its name with a "DARK_" prefix
     * in dark mode, is compared with its default; a different value is read as colour|timestamp.
     * The first category yielding a colour sets the result, and a later one replaces it only when
     * its value has two parts, its category passes the filter and its timestamp is larger. E.g.
     * for "A,B" with A at its default and B stored as "#FF0000|1700" and admitted, A's default
     * comes first with timestamp 0, then B's 1700 wins.
     */
    public static String getSubcomponentBackColor(Context appContext, String subcomponentList, String filterCategories) {
        String backColor = "";
        long maxValue = 0;
        String subcomponent = "";
        String[] calEventsSubcomponentValues = subcomponentList.split(",");
        String darkPrefix = "";
        boolean isDarkMode = Boolean.valueOf(appContext.getResources().getBoolean(R.bool.is_dark_mode));
        if (isDarkMode) {
            darkPrefix = "DARK_";
        }

        // a customised color is stored as color|timestamp; the newest matching one wins
        for (int i=0;i<calEventsSubcomponentValues.length;i++) {
            subcomponent = calEventsSubcomponentValues[i].trim();

            String defaultColor =  getFilterBackColor(subcomponent);
            String backColorKey = darkPrefix + "CATEGORY_BACKCOLOR_" + subcomponent;
            String prefColor = General.prefs.getString(backColorKey, defaultColor);

            // backColor stays empty when the first category is customised but filtered out, or
            // when its value does not split into a colour and a number, so the next category is
            // handled as if it were first.
            if (backColor.length() == 0) {
                if (prefColor.compareToIgnoreCase(defaultColor) == 0) {
                    backColor = prefColor;
                } else {
                    try {
                        // Customised colours count only for categories the filter admits; an empty
                        // filter admits every category.
                        if (isCategoryIncluded(subcomponent, filterCategories)) {
                            String color = prefColor.split("\\|")[0];
                            maxValue = Long.parseLong(prefColor.split("\\|")[1]);
                            backColor = color;
                        }
                    } catch (Exception ex) {

                    }
                }
            } else if (prefColor.split("\\|").length == 2) {
                try {
                    if (isCategoryIncluded(subcomponent, filterCategories)) {
                        String color = prefColor.split("\\|")[0];
                        long value = Long.parseLong(prefColor.split("\\|")[1]);
                        if (value > maxValue) {
                            backColor = color;
                            maxValue = value;
                        }
                    }
                } catch (Exception ex) {

                }
            }

        }
        return backColor;
    }

    /**
     * Turns built-in definitions into one nine-field row per concrete date. The first field is a
     * comma list of specs tested in this order: one containing '-' or 'Y' is a per-year range, one
     * containing 'D' is a day-by-day range, and any other spec is copied as the row's date, which
     * may be a full yyyyMMdd or a four-character MMdd that repeats each year. The other fields are
     * trimmed and passed on through joinEventFields.
     */
    private static ArrayList expandEventDefinitions(String[] colorKeyValues) {
        ArrayList<String> results = new ArrayList<String>();
        for (int j=0;j<colorKeyValues.length;j++) {
            String[] values = colorKeyValues[j].split("\\|");
            String eventDates = values[0].trim();
            String[] dates = eventDates.split(",");
            for (int k=0;k<dates.length;k++) {

                // Upper-casing lets a lower-case 'y' or 'd' act as a separator too; since '-' is
                // tested first, a spec holding both '-' and 'Y' is split on '-'.
                dates[k] = dates[k].trim().toUpperCase(Locale.getDefault());

                if (dates[k].contains("-")) {
                    results.addAll(expandYearRange(colorKeyValues[j], dates[k], "-"));
                } else if (dates[k].contains("Y")) {
                    results.addAll(expandYearRange(colorKeyValues[j], dates[k], "Y"));
                } else if (dates[k].contains("D")) {
                    // one entry for every day from the start date to the end date
                    ArrayList<String> tempList = new ArrayList<String>();
                    String[] rangeValues = colorKeyValues[j].split("\\|");
                    String[] rangeDates = dates[k].split("D");
                    SimpleDateFormat sdfKeyDay = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    sdfKeyDay.setTimeZone(timeZone);
                    String fromDate = rangeDates[0].trim();
                    // Both ends are yyyyMMdd dates read in the app zone.
                    String toDate = rangeDates[1].trim();

                    SimpleDateFormat sdfKeyDay2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    sdfKeyDay2.setTimeZone(timeZone);

                    Calendar fromCal = Calendar.getInstance(timeZone);
                    Calendar toCal = Calendar.getInstance(timeZone);
                    try {
                        Date fromDateTime = sdfKeyDay.parse(fromDate);
                        Date toDateTime = sdfKeyDay.parse(toDate);
                        fromCal.setTime(fromDateTime);
                        toCal.setTime(toDateTime);
                        // One day is added to the end so the range includes its last day: a spec
                        // from the 1st to the 3rd of a month yields rows for the 1st, 2nd and 3rd.
                        // If a date fails to parse, the calendars keep the current time they were
                        // created with.
                        toCal.add(Calendar.DATE, 1);
                    } catch (Exception ex4) {
                    }
                    while (fromCal.before(toCal)) {
                        String newDate = sdfKeyDay2.format(fromCal.getTime());
                        String title = rangeValues[1].trim();
                        String name = rangeValues[2].trim();
                        String description = rangeValues[3].trim();
                        String icon = rangeValues[5].trim();
                        String image = rangeValues[6].trim();
                        String backColor = rangeValues[7].trim();
                        String subcomponent = rangeValues[8].trim();

                        tempList.add(joinEventFields(newDate, title, name, description, icon, image, backColor, subcomponent));
                        fromCal.add(Calendar.DATE, 1);
                    }

                    results.addAll(tempList);
                } else {
                    String tempDate = dates[k].trim();
                    String title = values[1].trim();
                    String name = values[2].trim();
                    String description = values[3].trim();
                    String icon = values[5].trim();
                    String image = values[6].trim();
                    String backColor = values[7].trim();
                    String subcomponent = values[8].trim();

                    results.add(joinEventFields(tempDate, title, name, description, icon, image, backColor, subcomponent));
                }
            }

        }
        return results;
    }

    /**
     * Expands a range spec into one row per year on the start's month and day, from the start year
     * to the end year. A year's row is kept when its yyyyMMdd number does not exceed the end date,
     * so the end's month and day limit only the final year: a start on 0315 of year Y with an end
     * on 0310 of year Y+2 gives rows for Y and Y+1. SimpleDateFormat is lenient by default, so a
     * month-day such as 0229 still parses in a common year and the row keeps 0229 as written.
     */
    private static ArrayList expandYearRange(String colorKeyValue, String dateRange, String mark)
    {
        ArrayList<String> results = new ArrayList<String>();
        String[] values = colorKeyValue.split("\\|");
        String[] dates = dateRange.split(mark);

        SimpleDateFormat sdfKeyDay = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdfKeyDay.setTimeZone(timeZone);

        String fromDate = dates[0].trim();
        String toDate = dates[1].trim();
        // Both dates need at least eight characters; a shorter spec throws here, and the exception
        // is not caught in this method.
        String fromYear = fromDate.substring(0, 4);
        String toYear = toDate.substring(0, 4);
        String monthDay = fromDate.substring(4, 8);
        String caseDate = "";
        int endDate = 0;
        int startYear = 0;
        int endYear = 0;
        try {
            endDate = Integer.parseInt(toDate);
            startYear = Integer.parseInt(fromYear);
            endYear = Integer.parseInt(toYear);
        } catch (Exception ex) {
        }

        // once a date fails to parse, no later year is added
        boolean isDateValid = true;
        int iCaseDate = 0;
        for (int i=startYear;i<=endYear;i++) {
            caseDate = i + monthDay;
            try {
                iCaseDate = Integer.parseInt(caseDate);
                sdfKeyDay.parse(caseDate);
            } catch (Exception ex1) {
                isDateValid = false;
            }
            // A year whose date passes the end is skipped rather than ending the loop; since the
            // numbers grow with the year, only the final year can pass it.
            if (isDateValid && iCaseDate <= endDate) {
                String title = values[1].trim();
                String name = values[2].trim();
                String description = values[3].trim();
                String icon = values[5].trim();
                String image = values[6].trim();
                String backColor = values[7].trim();
                String subcomponent = values[8].trim();

                String event = joinEventFields(caseDate, title, name, description, icon, image, backColor, subcomponent);
                results.add(event);
            }
        }


        return results;
    }

    /**
     * Builds the nine-field row date|title|name|description||icon|image|backColor|subcomponent;
     * the fifth field is written empty, and the positions match the eventTable columns read by
     * getEvents and getEventsInRange.
     */
    private static String joinEventFields(
            String strDate,
            String title,
            String name,
            String description,
            String icon,
            String image,
            String backColor,
            String subcomponent
    ){
        StringBuilder sb = new StringBuilder();
        sb.append(strDate + "|" + title + "|" + name);
        sb.append("|" + description + "||" + icon);
        sb.append("|" + image + "|" + backColor);
        sb.append("|" + subcomponent);
        return sb.toString();

    }

    /**
     * An empty filter admits any category; otherwise the subcomponent must equal one
     * comma-separated item, ignoring case. Items are not trimmed, so in "A, B" the second item is
     * " B" and does not match "B".
     */
    public static boolean isCategoryIncluded(String subcomponent, String filterCategories)
    {
        boolean isCategoryOK = false;
        if (filterCategories.isEmpty()) {
            isCategoryOK = true;
        } else {
            String[] categories = filterCategories.split(",");
            for (int i=0;i<categories.length;i++) {
                if (subcomponent.compareToIgnoreCase(categories[i]) == 0) {
                    isCategoryOK = true;
                    break;
                }
            }
        }
        return isCategoryOK;
    }


    /**
     * Returns the trimmed colour at the index of the first key equal to filterEventKey ignoring
     * case, or "" when none matches. Both arrays must be loaded, and the loop runs over the colour
     * array's length, so that length must not exceed the key array's.
     */
    public static String getFilterBackColor(String filterEventKey) {
        String result = "";
        for (int i=0;i<filterEventBackColors.length;i++) {
            if (filterEventKey.compareToIgnoreCase(filterEventKeys[i]) == 0) {
                result = filterEventBackColors[i].trim();
                break;
            }
        }
        return result;
    }



    /**
     * Accepts only "#RRGGBB" or "#AARRGGBB" lengths and returns 0 for any other text or a parse
     * failure. 0 is also what "#00000000" parses to, so callers that take 0 as invalid, as
     * loadThemeColors does, treat fully transparent black the same way.
     */
    public static int parseColorString(String hexColor) {
        hexColor = hexColor.trim();
        int color = 0;
        try {
            if (hexColor.length() == 7 || hexColor.length() == 9) {
                color = Color.parseColor(hexColor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return color;
    }

    /**
     * Drops the alpha byte, e.g. 0x80FF8800 gives "#FF8800".
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Weights red, green and blue by 299, 587 and 114 per thousand in integer arithmetic: pure red
     * gives 255 × 299 / 1000 = 76, below 148, so white text; yellow gives (76,245 + 149,685) /
     * 1000 = 225, so black text.
     */
    public static int getContrastTextColor(int color) {
        //calculating perceptive luminance - human eye favors green
        int luminance = (Color.blue(color) * 114 + Color.green(color) * 587 + Color.red(color) * 299) / 1000;

        if (luminance >= 148)
            return Color.BLACK;
        else
            return Color.WHITE;
    }

    /**
     * Each channel is uniform over 10 to 245 inclusive: the range is 236, the random part runs
     * from 0 to 235, and min is added. Alpha is fixed at 255, so the colour is opaque.
     */
    public static int getRandomColor() {
        int min = 10;
        int max = 245;

        min = Math.min(min, max);
        max = Math.max(min, max);

        double range = (max - min) + 1;

        int a = 255;

        int r = (int) (Math.random() * range) + min;
        int g = (int) (Math.random() * range) + min;
        int b = min + (int) (Math.random() * range);

        return Color.argb(a, r, g, b);
    }

    /**
     * Builds the storage key for one event: the date in the app zone, an underscore and the
     * counter padded to five digits, e.g. counter 3 gives yyyyMMdd_00003. The key is 14 characters
     * while the counter stays below 100000, and updateEventCounters and removeEvent look only at
     * 14-character keys.
     */
    public static String makeEventKey(Date date, int counter) {
        String key = "";
        SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdfKey.setTimeZone(timeZone);
        key = sdfKey.format(date) + "_" + String.format("%05d", counter);
        return key;
    }

    /**
     * With an empty eventDate every stored entry is scanned; otherwise only the keys counted by
     * that date's counter are read. Only values holding a '|' under a yyyyMMdd_ key are parsed,
     * which leaves out date counters, category colours and other settings. parseEvent drops
     * entries whose type is not in filterCategories.
     */
    public static ArrayList getSavedEvents(String eventDate, String filterCategories) {
        ArrayList<CalendarEvent> list = new ArrayList<CalendarEvent>();

        if (eventDate.length() == 0) {
            Map<String,?> keys = General.prefs.getAll();

            for(Map.Entry<String,?> entry : keys.entrySet()){
                String key = entry.getKey().toString();
                String value =  entry.getValue().toString();
                if (value.length() > 0) {
                    String[] temps = value.split("\\|");

                    try {
                        // The value must contain a '|' and the key must start with eight digits
                        // and an underscore, which leaves out counters and settings.
                        if (temps.length > 1 && key.matches("\\d{8}_.*")) {
                            CalendarEvent event = parseEvent(key, temps, filterCategories);
                            if (event != null) {
                                list.add(event);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }

            }
        } else {
            // the date key holds the number of events stored for that date
            int eventIndex = Integer.valueOf(prefs.getString(eventDate,"0"));

            // The date key holds one more than the highest index, so the loop reads from the
            // highest index down to 0 and returns higher indices first; indices with no value are
            // skipped. A non-numeric counter makes Integer.valueOf throw to the caller.
            for (int i=eventIndex - 1;i>=0;i--) {
                String key = eventDate.trim() + "_" + String.format("%05d", i);
                String value =  General.prefs.getString(key, "");
                if (value.length() > 0) {
                    String[] temps = value.split("\\|");
                    if (temps.length > 1) {
                        CalendarEvent event = parseEvent(key, temps, filterCategories);
                        if (event != null) {
                            list.add(event);
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Returns events for one yyyyMMdd date, or for every date when fromDate is empty. Saved
     * entries are filtered by entry type through getOnlySubcomponent, e.g. "SETB"; when that
     * string contains "S", built-in rows whose subcomponent list shares a category with
     * filterCategories are added. Built-in rows come first in the result, then saved entries.
     */
    public static ArrayList getEvents(Context context, String fromDate, String filterCategories, String getOnlySubcomponent) {

        ArrayList<CalendarEvent> list = new ArrayList<CalendarEvent>();

        ArrayList<CalendarEvent> list1 =  getSavedEvents(fromDate, getOnlySubcomponent);

        if (getOnlySubcomponent.contains("S")) {
            ArrayList<CalendarEvent> list2 = new ArrayList<CalendarEvent>();
            String[] categories = filterCategories.split(",");
            int j = 0;
            for (int i=0;i<eventTable.length;i++) {
                String strDate = eventTable[i][0];
                String title = eventTable[i][1];
                String name = eventTable[i][2];
                String description = eventTable[i][3];
                String icon = eventTable[i][5];
                String image = eventTable[i][6];
                String rowBackColor = eventTable[i][7];
                String subcomponent = eventTable[i][8];

                String backColor = getSubcomponentBackColor(context, subcomponent, filterCategories);
                CalendarEvent event = new CalendarEvent();

                try {
                    Boolean isOK = false;
                    // With no date, every built-in row that passes the category test is returned,
                    // dated or yearly.
                    if (fromDate.length() == 0) {
                        for (j=0;j<categories.length;j++) {
                            if (listContains(subcomponent, categories[j])) {
                                isOK = true;
                                break;
                            }
                        }

                        if (isOK) {
                            // A four-character date is an MMdd row that repeats every year; with
                            // no fromDate its key takes the current year.
                            if (strDate.length() == 4) {
                                event.setKey(Calendar.getInstance(timeZone).get(Calendar.YEAR) + strDate);
                            } else {
                                event.setKey(strDate);
                            }
                            event.setTitle(title);
                            event.setBackColor(backColor);
                            event.setIcon(icon);
                            event.setImage(image);
                            event.setDescription(description);
                            event.setEntryType("S");
                            list2.add(event);
                        }
                    } else if (fromDate.compareTo(strDate) == 0
                            || fromDate.substring(4,8).compareToIgnoreCase(strDate) == 0) {
                        // This branch takes a row matching the exact date or, for a four-character
                        // row, the date's MMdd: row "0315" matches any fromDate ending in 0315 and
                        // takes that date's year in its key. fromDate needs at least eight
                        // characters, or substring throws and the catch prints it and moves to the
                        // next row.
                        for (j=0;j<categories.length;j++) {
                            if (listContains(subcomponent, categories[j])) {
                                isOK = true;
                                break;
                            }
                        }

                        if (isOK) {
                            if (strDate.length() == 4) {
                                event.setKey(fromDate.substring(0, 4) + strDate);
                            } else {
                                event.setKey(strDate);
                            }
                            event.setTitle(title);
                            event.setBackColor(backColor);
                            event.setIcon(icon);
                            event.setImage(image);
                            event.setDescription(description);
                            event.setEntryType("S");
                            list2.add(event);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (list2.size() > 0) {
                for (int i=0;i<list2.size();i++) {
                    CalendarEvent event = list2.get(i);
                    list.add(event);
                }
            }
        }

        if (list1.size() > 0) {
            for (int i=0;i<list1.size();i++) {
                CalendarEvent event = list1.get(i);
                list.add(event);
            }
        }

        return list;
    }

    /**
     * Formats the date as a yyyyMMdd key in the app zone and asks getEvents for the four entry
     * types "SETB"; a null date returns events for every date.
     */
    public static ArrayList getEventsForDate(Context context, Date date, String filterCategories) {
        SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdfKey.setTimeZone(timeZone);

        return getEvents(context,(date == null ? "" : sdfKey.format(date)), filterCategories, "SETB");
    }

    /**
     * Collects events whose yyyyMMdd date lies within startDate and endDate, both included. Saved
     * entries come from a scan of every preference key whose first eight characters parse as an
     * int in that range; when getOnlySubcomponent contains "S", built-in rows are added, with
     * yearly rows repeated for each year whose date falls in the range. Saved entries come first,
     * then built-in ones, and an empty getOnlySubcomponent returns an empty list.
     */
    public static ArrayList getEventsInRange(
            Context context,
            Date startDate,
            Date endDate,
            String filterCategories,
            String getOnlySubcomponent) {



        ArrayList<CalendarEvent> list = new ArrayList<CalendarEvent>();

        if (getOnlySubcomponent.compareToIgnoreCase("") != 0) {
            list = new ArrayList<CalendarEvent>();


            SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdfKey.setTimeZone(timeZone);
            String startDateKey = sdfKey.format(startDate);
            String endDateKey = sdfKey.format(endDate);

            int iStartDate = 0;
            int iEndDate = 0;
            try {
                iStartDate = Integer.parseInt(startDateKey);
                iEndDate = Integer.parseInt(endDateKey);
            } catch (Exception ex) {
            }

            Map<String,?> keys = General.prefs.getAll();

            for(Map.Entry<String,?> entry : keys.entrySet()){
                String key = entry.getKey().toString();
                int eventDate = 0;
                // yyyyMMdd numbers compare in date order, so a plain integer range test works.
                // Keys that do not start with eight digits give 0 and fall below any start date
                // after year zero; per-date counter keys pass but hold no '|' and are skipped
                // below.
                if (key.length() >= 8) {
                    try {
                        eventDate = Integer.parseInt(key.substring(0, 8));
                    } catch (Exception ex) {
                    }
                    if (eventDate >= iStartDate && eventDate <= iEndDate) {
                        String value =  entry.getValue().toString();
                        if (value.length() > 0) {
                            String[] temps = value.split("\\|");
                            try {
                                if (temps.length > 1) {
                                    CalendarEvent event = parseEvent(key, temps, getOnlySubcomponent);
                                    if (event != null) {
                                        list.add(event);
                                    }
                                }
                            } catch (ArrayIndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (getOnlySubcomponent.contains("S")) {
                SimpleDateFormat sdfKeyDay = new SimpleDateFormat("yyyyMMdd", Locale.US);
                sdfKeyDay.setTimeZone(timeZone);

                SimpleDateFormat sdfKeyDay2 = new SimpleDateFormat("MMdd", Locale.US);
                sdfKeyDay2.setTimeZone(timeZone);

                SimpleDateFormat sdfKeyDate = new SimpleDateFormat("dd", Locale.US);
                sdfKeyDay2.setTimeZone(timeZone);

                SimpleDateFormat sdfKeyMonth = new SimpleDateFormat("MM", Locale.US);
                sdfKeyDay2.setTimeZone(timeZone);

                SimpleDateFormat sdfKeyYear = new SimpleDateFormat("yyyy", Locale.US);
                sdfKeyYear.setTimeZone(timeZone);

                String startDateEverYearsKey = sdfKeyDay.format(startDate);
                String endDateEverYearsKey = sdfKeyDay.format(endDate);
                String startYearKey = sdfKeyYear.format(startDate);
                String endYearKey = sdfKeyYear.format(endDate);

                iStartDate = 0;
                iEndDate = 0;
                int iStartYear = 0;
                int iEndYear = 0;
                try {
                    iStartDate = Integer.parseInt(startDateEverYearsKey);
                    iEndDate = Integer.parseInt(endDateEverYearsKey);
                    iStartYear = Integer.parseInt(startYearKey);
                    iEndYear = Integer.parseInt(endYearKey);
                } catch (Exception ex) {
                }

                ArrayList<CalendarEvent> list2 = new ArrayList<CalendarEvent>();

                String[] categories = filterCategories.split(",");
                int j = 0;
                for (int i=0;i<eventTable.length;i++) {
                    String strDate = eventTable[i][0];
                    String title = eventTable[i][1];
                    String name = eventTable[i][2];
                    String description = eventTable[i][3];
                    String icon = eventTable[i][5];
                    String image = eventTable[i][6];
                    String rowBackColor = eventTable[i][7];
                    String subcomponent = eventTable[i][8];

                    String backColor = getSubcomponentBackColor(context, subcomponent, filterCategories);

                    try {
                        Boolean isOK = false;

                        for (j=0;j<categories.length;j++) {
                            if (listContains(subcomponent, categories[j])) {
                                isOK = true;
                                break;
                            }
                        }

                        if (isOK) {
                            if (strDate.length() == 4) {
                                // annual event: the date in the start or end year has to lie in the range
                                int iStartYearKey = 0;
                                int iEndYearKey = 0;
                                try {
                                    iStartYearKey = Integer.parseInt(startYearKey + strDate);
                                    iEndYearKey = Integer.parseInt(endYearKey + strDate);
                                } catch (Exception ex) {
                                }

                                // E.g. for a range from 1220 of year Y to 0110 of year Y+1: row
                                // "1228" lies in range in year Y, so only Y is added; row "0105"
                                // is before the start in Y but in range in Y+1, so only Y+1 is
                                // added.
                                if ((iStartYearKey >= iStartDate && iStartYearKey <= iEndDate)
                                        || (iEndYearKey >= iStartDate && iEndYearKey <= iEndDate)) {
                                    for (int k=iStartYear;k<=iEndYear;k++) {
                                        // only the years whose date lies in the range
                                        int iYearKey = k * 10000 + Integer.parseInt(strDate);
                                        if (iYearKey < iStartDate || iYearKey > iEndDate) {
                                            continue;
                                        }
                                        CalendarEvent event = new CalendarEvent();

                                        event.setKey(String.format(Locale.US,"%04d", k) + strDate);
                                        event.setTitle(title);
                                        event.setBackColor(backColor);
                                        event.setIcon(icon);
                                        event.setImage(image);
                                        event.setDescription(description);
                                        event.setEntryType("S");

                                        list2.add(event);
                                    }
                                }
                            } else {
                                int iEventDate = 0;
                                try {
                                    // A dated row is compared by its first eight characters.
                                    iEventDate = Integer.parseInt(strDate.substring(0,8));
                                    iEndDate = Integer.parseInt(endDateEverYearsKey);
                                } catch (Exception ex) {
                                }

                                if ((iEventDate >= iStartDate && iEventDate <= iEndDate)) {
                                    CalendarEvent event = new CalendarEvent();
                                    event.setKey(strDate);
                                    event.setTitle(title);
                                    event.setBackColor(backColor);
                                    event.setIcon(icon);
                                    event.setImage(image);
                                    event.setDescription(description);
                                    event.setEntryType("S");
                                    list2.add(event);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Keys are cut to eight characters to match the saved entries' date form; a row
                // whose key is shorter is dropped.
                if (list2.size() > 0) {
                    for (int i=0;i<list2.size();i++) {
                        CalendarEvent event = list2.get(i);
                        String eventDate = event.getKey();
                        if (eventDate.length() >= 8) {
                            eventDate = eventDate.substring(0, 8);
                            event.setKey(eventDate);
                            list.add(event);
                        }
                    }
                }
            }


        }

        return list;
    }

    /**
     * Stores one entry per occurrence from startDate through endDate inclusive, all sharing one
     * uid taken from the current time, which lets removeEvent delete the whole series. repeatType
     * 0 is daily, 1 every interval days, 2 every interval weeks, 3 every interval months and 4
     * every interval years. Each value is title|icon|backColor|uid|entryType|status, the six-field
     * form parseEvent reads in full, and each occurrence raises its date's counter. All writes go
     * through one editor and are committed once at the end.
     */
    public static void addRecurringEvent(Date startDate, Date endDate, int repeatType, int interval,
            boolean clampToMonthEnd, String title, String icon, String backColor, String entryType, String status) {
        Calendar calendar = Calendar.getInstance(timeZone);
        SimpleDateFormat sdfKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdfKey.setTimeZone(timeZone);
        // Rebuilds counters from the start date onward before they are read, so each new key takes
        // the index after the highest existing one on its date.
        updateEventCounters(sdfKey.format(startDate));

        SharedPreferences.Editor prefsEditor = prefs.edit();
        String uid = Long.valueOf(System.currentTimeMillis()).toString();
        String trimmedTitle = title.trim();
        String trimmedIcon = icon.trim();
        String trimmedBackColor = backColor.trim();

        calendar.setTime(startDate);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The first occurrence sits at 00:00:01 and the stop point is midnight after endDate, so
        // endDate's own day is included.
        calendar.set(startYear, startMonth, startDay, 0, 0, 1);
        Date firstDate = calendar.getTime();

        calendar.setTime(endDate);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date stopDate = calendar.getTime();

        // step in days for repeat types 0 to 2
        int dayStep;
        if (repeatType == 0) {
            dayStep = 1;
        } else if (repeatType == 1) {
            dayStep = interval;
        } else if (repeatType == 2) {
            dayStep = interval * 7;
        } else {
            dayStep = 0;
        }

        if (repeatType == 3) {
            // every n months
            calendar.setTime(firstDate);
            while (calendar.getTime().before(stopDate)) {
                Date currentDate = calendar.getTime();
                String dateKey = sdfKey.format(currentDate);
                // A date with no counter starts at 1. Counters are read from committed
                // preferences, not from this editor; with a positive interval each occurrence
                // lands on a later date, so no date is read twice in one call.
                int counter = Integer.valueOf(prefs.getString(dateKey, "1"));
                String eventKey = makeEventKey(currentDate, counter);
                prefsEditor.putString(eventKey, trimmedTitle + "|" + trimmedIcon + "|" + trimmedBackColor
                        + "|" + uid + "|" + entryType + "|" + status);
                prefsEditor.putString(dateKey, String.valueOf(counter + 1));
                calendar.add(Calendar.MONTH, interval);
                int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // With clamping, a month shorter than the start day gets its last day: a series on
                // the 31st lands on the 30th in a 30-day month and returns to the 31st in the next
                // 31-day month, because the continue skips resetting the day. Without clamping,
                // months too short for the start day are skipped by adding further intervals.
                if (clampToMonthEnd) {
                    if (actualMaximum < startDay) {
                        calendar.set(Calendar.DAY_OF_MONTH, actualMaximum);
                        continue;
                    }
                } else {
                    while (actualMaximum < startDay) {
                        calendar.add(Calendar.MONTH, interval);
                        actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                }
                calendar.set(Calendar.DAY_OF_MONTH, startDay);
            }
        } else if (repeatType == 4) {
            // every n years
            calendar.setTime(firstDate);
            while (calendar.getTime().before(stopDate)) {
                Date currentDate = calendar.getTime();
                String dateKey = sdfKey.format(currentDate);
                int counter = Integer.valueOf(prefs.getString(dateKey, "1"));
                String eventKey = makeEventKey(currentDate, counter);
                prefsEditor.putString(eventKey, trimmedTitle + "|" + trimmedIcon + "|" + trimmedBackColor
                        + "|" + uid + "|" + entryType + "|" + status);
                prefsEditor.putString(dateKey, String.valueOf(counter + 1));
                calendar.add(Calendar.YEAR, interval);
                int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // For a yearly series on 0229, clamping gives 0228 in common years; without it the
                // loop adds interval years until February has 29 days, so with interval 1 only
                // leap years get an entry.
                if (clampToMonthEnd) {
                    if (actualMaximum < startDay) {
                        calendar.set(Calendar.DAY_OF_MONTH, actualMaximum);
                        continue;
                    }
                } else {
                    while (actualMaximum < startDay) {
                        calendar.add(Calendar.YEAR, interval);
                        actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                }
                calendar.set(Calendar.DAY_OF_MONTH, startDay);
            }
        } else {
            calendar.setTime(firstDate);
            while (calendar.getTime().before(stopDate)) {
                Date currentDate = calendar.getTime();
                String dateKey = sdfKey.format(currentDate);
                int counter = Integer.valueOf(prefs.getString(dateKey, "1"));
                String eventKey = makeEventKey(currentDate, counter);
                prefsEditor.putString(eventKey, trimmedTitle + "|" + trimmedIcon + "|" + trimmedBackColor
                        + "|" + uid + "|" + entryType + "|" + status);
                prefsEditor.putString(dateKey, String.valueOf(counter + 1));
                calendar.add(Calendar.DAY_OF_YEAR, dayStep);
            }
        }
        // One commit writes every occurrence and counter together.
        prefsEditor.commit();
    }

    /**
     * Builds a CalendarEvent from a stored value split on '|': title, icon (also used as the
     * image), then optional back colour, uid, entry type and status. Missing trailing fields keep
     * "" or the first entry type and status values, so loadDefaults must have filled those arrays.
     * The filter is a substring test: type "E" passes "SETB", and an empty type passes any filter.
     */
    private static CalendarEvent parseEvent(String eventKey, String[] temps, String filterCategories) {
        CalendarEvent event = new CalendarEvent();

        event.setKey(eventKey);
        event.setTitle(temps[0]);
        event.setIcon(temps[1]);
        event.setImage(temps[1]);
        event.setBackColor("");
        event.setUid("");
        event.setEntryType(General.entryTypeValues[0]);
        event.setStatus(General.entryStatusValues[0]);

        if (temps.length > 5) {
            event.setBackColor(temps[2]);
            event.setUid(temps[3]);
            event.setEntryType(temps[4]);
            event.setStatus(temps[5]);
        } else if (temps.length > 4) {
            event.setBackColor(temps[2]);
            event.setUid(temps[3]);
            event.setEntryType(temps[4]);
        } else if (temps.length > 3) {
            event.setBackColor(temps[2]);
            event.setUid(temps[3]);
        } else if (temps.length > 2) {
            event.setBackColor(temps[2]);
        }

        if (!filterCategories.contains(event.getEntryType())) {
            return null;
        }
        return event;
    }

    /**
     * Returns filterCategoryKey when set; otherwise every filter key joined with commas, e.g. keys
     * A, B and C give "A,B,C".
     */
    public static String joinFilterKeys() {
        String result = filterCategoryKey;

        if (result.length() == 0) {
            for (int i=0;i<filterEventKeys.length;i++) {
                if (result.length() == 0) {
                    result = filterEventKeys[i];
                } else {
                    result += "," + filterEventKeys[i];
                }
            }
        }

        return result;
    }


    /**
     * Writes the whole preference map, settings and events alike, to a file with Java
     * serialization and returns its absolute path, or "" when the folder cannot be made or writing
     * fails. A blank name becomes the package name without dots plus ".txt". On API 29 and up the
     * file goes to the app's cache directory, before that to the Documents folder on external
     * storage. importEventsFromUri reads this format back.
     */
    public static String exportPreferences(Context context, String fileName) {
        String sourcePath = "";
        ObjectOutputStream objectOutputStream = null;
        try {
            fileName = fileName.trim();
            if (fileName.length() == 0) {
                fileName = packageName.replace(".", "") + ".txt";
            }

            String targetPath = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                targetPath = context.getCacheDir().getAbsolutePath();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    targetPath = Environment.getExternalStorageDirectory() + File.separator  + Environment.DIRECTORY_DOCUMENTS;
                } else {
                    targetPath = Environment.getExternalStorageDirectory() + File.separator  + "Documents";
                }
            }

            File outFileParent = new File(targetPath);
            if(outFileParent.exists() || outFileParent.mkdirs()){
                File newFile = new File(outFileParent, fileName);

                initPreferences(context);

                objectOutputStream = new ObjectOutputStream(new FileOutputStream(newFile));
                Map<String, ?> prefsMap = prefs.getAll();
                objectOutputStream.writeObject(prefsMap);
                objectOutputStream.flush();
                objectOutputStream.close();

                sourcePath = newFile.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return sourcePath;
    }

    /**
     * Class names the import stream may resolve. Number is listed because reading an Integer, Long
     * or Float also resolves its superclass descriptor, and HashSet admits string-set values.
     */
    private static final List<String> PREFERENCE_STREAM_CLASSES = Arrays.asList(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.Number",
            "java.lang.Boolean",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long",
            "java.lang.String");

    /**
     * Every class descriptor in the stream passes through resolveClass, so a class outside the
     * list stops the read with InvalidClassException before an object of that class is built.
     */
    private static ObjectInputStream openPreferencesStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!PREFERENCE_STREAM_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in preferences file");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Reads a map written by exportPreferences and merges it into the current preferences:
     * matching keys are overwritten and other existing keys stay. Boolean, Float, Integer, Long
     * and String values are restored, and values of other types are skipped. The whole map is read
     * before any put and the commit comes last, so a rejected or broken stream changes nothing and
     * returns false.
     */
    public static boolean importEventsFromUri(Context context, Uri sourceUri) {
        boolean success = false;
        ObjectInputStream input = null;
        InputStream source = null;
        try {
            source = context.getContentResolver().openInputStream(sourceUri);
            input = openPreferencesStream(source);
            initPreferences(context);
            SharedPreferences.Editor prefsEditor = prefs.edit();

            Map<String, ?> entries = (Map<String, ?>) input.readObject();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {

                Object v = entry.getValue();
                String key = entry.getKey();

                if (v instanceof Boolean) {
                   prefsEditor.putBoolean(key, ((Boolean) v).booleanValue());
                } else if (v instanceof Float) {
                    prefsEditor.putFloat(key, ((Float) v).floatValue());
                } else if (v instanceof Integer) {
                    prefsEditor.putInt(key, ((Integer) v).intValue());
                } else if (v instanceof Long) {
                    prefsEditor.putLong(key, ((Long) v).longValue());
                } else if (v instanceof String) {
                    prefsEditor.putString(key, ((String) v));
                }
            }
            prefsEditor.commit();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    // Closing the object stream also closes the source stream under it, so the
                    // source is closed directly only when the wrapper was never created.
                    input.close();
                } else if (source != null) {
                    source.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }



    /**
     * Reads the version name, app name and package name; on failure the fields keep their previous
     * values.
     */
    public static void loadAppInfo(Context context) {
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            int verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            appName = context.getString(R.string.app_name);
            packageName = context.getPackageName();
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Removes every key whose first eight characters parse as an int, which covers event entries
     * and per-date counter keys, and commits once. The counter refresh afterwards scans what
     * remains.
     */
    public static void removeAllEvents() {
        try {
            Map<String, ?> keys = prefs.getAll();

            SharedPreferences.Editor prefsEditor =  prefs.edit();
            for(Map.Entry<String,?> entry : keys.entrySet()){
                String key = entry.getKey().toString();
                try {
                    // keys starting with a yyyyMMdd date belong to events
                    Integer.parseInt(key.substring(0, 8));
                    prefsEditor.remove(key);
                } catch (NumberFormatException | NullPointerException nfe) {
                    // not an event key
                }
            }
            prefsEditor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        updateEventCounters("");
    }

    /**
     * Finds the date's entries through its counter, with all four entry types, removes them in one
     * commit and then refreshes counters from that date on. A date whose entries are all gone
     * keeps its counter key as it was, because updateEventCounters writes only dates that still
     * have entries.
     */
    public static void removeEventsOnDate(Date date) {
        String displayDate = "";
        try {
            SimpleDateFormat sdfKeyMonth = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdfKeyMonth.setTimeZone(timeZone);
            displayDate = sdfKeyMonth.format(date);
            ArrayList<CalendarEvent> events = getSavedEvents(displayDate, "SETB");

            SharedPreferences.Editor prefsEditor = prefs.edit();
            for (int i=events.size() - 1;i>=0;i--) {
                String key = events.get(i).getKey();
                prefsEditor.remove(key);
            }
            prefsEditor.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        updateEventCounters(displayDate);
    }

    /**
     * Rebuilds per-date counters from the stored keys: for each 14-character key date_index whose
     * date is not before startDate, it keeps the highest index per date and stores that plus one
     * under the bare date key. E.g. indices 00001 and 00004 on one date give a counter of "5". An
     * empty startDate covers every date, since any string compares at or above "". Gaps left by
     * deletions stay open.
     */
    public static void updateEventCounters(String startDate) {
        try {

            ArrayList<String> tempKeys = new ArrayList<String>();

            Map<String,?> prefsEntries = prefs.getAll();

            TreeMap<String, Integer> tempMap = new TreeMap<String, Integer>();
            for(Map.Entry<String,?> entry : prefsEntries.entrySet()){
                String key = entry.getKey().toString();
                try {
                    // Only keys with exactly one underscore and a numeric index count; other
                    // 14-character keys fail the split check or throw in parseInt inside the try
                    // and are ignored.
                    if (key.length() == 14) {
                        String[] keyIndex = key.split("\\_");
                        if (keyIndex.length == 2) {
                            String actualKey = keyIndex[0];
                            Integer intIndex = Integer.parseInt(keyIndex[1]);

                            // Dates are compared as strings, which works because yyyyMMdd text
                            // sorts in date order.
                            if (actualKey.compareToIgnoreCase(startDate) >= 0) {
                                try {
                                    if (tempMap.containsKey(actualKey)) {
                                        int tempKeyIndex = tempMap.get(actualKey);
                                        if (intIndex > tempKeyIndex) {
                                            tempMap.put(actualKey, intIndex);
                                        }
                                    } else {
                                        tempMap.put(actualKey, intIndex);
                                    }
                                } catch (NullPointerException npe) {
                                    tempMap.put(actualKey, intIndex);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }

            SharedPreferences.Editor prefsEditor = prefs.edit();
            for(Map.Entry<String, Integer> entry : tempMap.entrySet()){
                String key = entry.getKey().toString();
                try {
                    // Increase index in memory
                    int index = tempMap.get(key) + 1;
                    prefsEditor.putString(key, String.valueOf(index));
                } catch (Exception ex) {
                }
            }

            prefsEditor.commit();
            tempMap.clear();
        } catch (Exception ex) {
        }
    }

    /**
     * With an empty uid, deletes only the given key; otherwise deletes every stored value whose
     * fourth '|' field equals the uid, which removes a whole series made by addRecurringEvent
     * across all its dates. Counters are then refreshed from the key's date, or for all dates when
     * the key is not in the 14-character form; dates before the key's date keep their counters.
     */
    public static void removeEvent(String key, String rawLocalUid) {
        String valueDate = "";

        if (key.length() == 14) {
            String[] temps = key.split("\\_");
            if (temps.length == 2) {
                valueDate = temps[0];
            }
        }

        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            if (rawLocalUid.length() == 0) {
                prefsEditor.remove(key);
            } else {
                Map<String,?> prefsEntries = prefs.getAll();
                for(Map.Entry<String,?> entry : prefsEntries.entrySet()){
                    String value =  entry.getValue().toString();
                    String prefKey = entry.getKey().toString();
                    String[] tempValue = value.split("\\|");
                    // Only values with at least four fields carry a uid; counters and two-part
                    // category colours have fewer and are left alone.
                    if (tempValue.length >= 4) {
                        String localUid = rawLocalUid;
                        String localUid2 = tempValue[3].toString().trim();
                        if (localUid.equals(localUid2)) {
                            prefsEditor.remove(prefKey);
                        }
                    }
                }
            }
            prefsEditor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // upgrade the index
        updateEventCounters(valueDate);
    }

    /**
     * Loads each theme colour for the current light or dark mode into static fields. The dark flag
     * comes from a boolean resource, and in dark mode each key gets a "DARK_" prefix so the two
     * modes keep separate colours. Most values go through PrefColorReader with a resource default;
     * the seven day-of-week colours are read straight from preferences with defaults from a string
     * array.
     */
    public static void loadThemeColors(Context context) {
        initPreferences(context);
        boolean isDarkMode = Boolean.valueOf(context.getResources().getBoolean(R.bool.is_dark_mode));
        String darkPrefix = "";
        if (isDarkMode) {
            darkPrefix = "DARK_";
        }

        mainStatusBarColor = PrefColorReader.read(context, R.string.default_main_page_statusbar_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR);

        mainBackColor = PrefColorReader.read(context, R.string.default_main_page_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_BACKCOLOR);

        mainLineColor = PrefColorReader.read(context, R.string.default_main_page_linecolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_LINECOLOR);

        swipeHeaderTextColor = PrefColorReader.read(context, R.string.default_main_page_swipe_header_textcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR);

        swipeContentTextColor = PrefColorReader.read(context, R.string.default_main_page_swipe_content_textcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR);

        calButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_cal_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR);

        menuButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_menu_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR);

        filterButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_filter_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR);

        settingsButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_setting_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR);

        themeButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_theme_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR);

        prefs.getString(darkPrefix + PREF_THEME_MAIN_PAGE_MAINTENANCE_BUTTON_BACKCOLOR,
                context.getResources().getString(R.string.default_main_page_maintenance_button_backcolor));

        shareButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_share_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR);

        rateButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_rate_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR);

        youtubeButtonBackColor = PrefColorReader.read(context, R.string.default_main_page_youtube_button_backcolor, prefs,
                darkPrefix + PREF_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR);

        calendarStatusBarColor = PrefColorReader.read(context, R.string.default_calendar_statusbar_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_STATUSBAR_BACKCOLOR);

        addEventButtonBackColor = PrefColorReader.read(context, R.string.default_calendar_add_event_button_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR);

        searchButtonTextColor = PrefColorReader.read(context, R.string.default_calendar_search_button_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR);

        shareButtonTextColor = PrefColorReader.read(context, R.string.default_calendar_search_button_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR);

        drawerHandleTextColor = PrefColorReader.read(context, R.string.default_calendar_drawer_handle_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR);

        monthYearTitleBackColor = PrefColorReader.read(context, R.string.default_calendar_month_year_title_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR);

        monthYearTitleTextColor = PrefColorReader.read(context, R.string.default_calendar_month_year_title_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR);

        dowTitleBackColor = PrefColorReader.read(context, R.string.default_calendar_dow_title_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_DOW_TITLE_BACKCOLOR);

        dowTitleTextColor = PrefColorReader.read(context, R.string.default_calendar_dow_title_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR);

        todayTextColor = PrefColorReader.read(context, R.string.default_calendar_today_textcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_TODAY_TEXTCOLOR);

        calendarLineColor = PrefColorReader.read(context, R.string.default_calendar_linecolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_LINECOLOR);

        cellOtherMonthBackColor = PrefColorReader.read(context, R.string.default_calendar_cell_other_month_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR);

        cellPastDateBackColor = PrefColorReader.read(context, R.string.default_calendar_cell_past_date_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR);
        // A stored past-date colour that parseColorString rejects, or that is fully transparent
        // black, is replaced by the resource default.
        if (parseColorString(cellPastDateBackColor) == 0) {
            cellPastDateBackColor = context.getResources().getString(R.string.default_calendar_cell_past_date_backcolor);
        }
        cellTodayBackColor = PrefColorReader.read(context, R.string.default_calendar_cell_today_backcolor, prefs,
                darkPrefix + PREF_THEME_CALENDAR_CELL_TODAY_BACKCOLOR);

        cellBackColors = new String[7];
        String[] backColors = context.getResources().getStringArray(R.array.default_calendar_cell_backcolor);
        // Indices follow Calendar order from Sunday at 0 to Saturday at 6; the default array must
        // hold at least seven items.
        cellBackColors[0] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_SUN, backColors[0]);
        cellBackColors[1] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_MON, backColors[1]);
        cellBackColors[2] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_TUE, backColors[2]);
        cellBackColors[3] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_WED, backColors[3]);
        cellBackColors[4] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_THU, backColors[4]);
        cellBackColors[5] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_FRI, backColors[5]);
        cellBackColors[6] = prefs.getString(darkPrefix + PREF_THEME_CALENDAR_BACKCOLOR_SAT, backColors[6]);

        moonFillColor = PrefColorReader.read(context, R.string.default_moon_phase_fillcolor, prefs,
                darkPrefix + PREF_THEME_MOON_PHASE_FILLCOLOR);

        moonBorderColor = PrefColorReader.read(context, R.string.default_moon_phase_bordercolor, prefs,
                darkPrefix + PREF_THEME_MOON_PHASE_BORDERCOLOR);

    }

    /**
     * Theme colour keys; loadThemeColors prefixes each with "DARK_" in dark mode, so every key
     * names two stored values.
     */
    public static final String PREF_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_LINECOLOR = "SETTINGS_THEME_MAIN_PAGE_LINECOLOR";
    public static final String PREF_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR = "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR = "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_MAINTENANCE_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_MAINTENANCE_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR = "SETTINGS_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR";

    public static final String PREF_THEME_CALENDAR_STATUSBAR_BACKCOLOR = "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR = "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR = "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_DOW_TITLE_BACKCOLOR = "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_TODAY_TEXTCOLOR = "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR";
    public static final String PREF_THEME_CALENDAR_LINECOLOR = "SETTINGS_THEME_CALENDAR_LINECOLOR";
    public static final String PREF_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR = "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR = "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_CELL_TODAY_BACKCOLOR = "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_SUN = "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_MON = "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_TUE = "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_WED = "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_THU = "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_FRI = "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI";
    public static final String PREF_THEME_CALENDAR_BACKCOLOR_SAT = "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT";
    public static final String PREF_THEME_MOON_PHASE_FILLCOLOR = "SETTINGS_THEME_MOON_PHASE_FILLCOLOR";
    public static final String PREF_THEME_MOON_PHASE_BORDERCOLOR = "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR";


    /**
     * Returns the status icon tinted with the colour for a status code, compared ignoring case; an
     * empty code means not started.
     */
    public static Drawable getStatusDrawable(Context context, String entryStatusValue) {
        String statusValue = entryStatusValue;
        int colorRes = 0;
        if (statusValue.compareToIgnoreCase("") == 0) {
            colorRes = R.color.entry_status_bgcolor_not_started;
        } else if (statusValue.compareToIgnoreCase("CP") == 0) {
            colorRes = R.color.entry_status_bgcolor_completed;
        } else if (statusValue.compareToIgnoreCase("CC") == 0) {
            colorRes = R.color.entry_status_bgcolor_cancelled;
        } else if (statusValue.compareToIgnoreCase("OH") == 0) {
            colorRes = R.color.entry_status_bgcolor_on_hold;
        } else if (statusValue.compareToIgnoreCase("IP") == 0) {
            colorRes = R.color.entry_status_bgcolor_in_progress;
        } else if (statusValue.compareToIgnoreCase("WS") == 0) {
            colorRes = R.color.entry_status_bgcolor_wait_someone_else;
        } else if (statusValue.compareToIgnoreCase("DF") == 0) {
            colorRes = R.color.entry_status_bgcolor_deferred;
        }

        // an unknown status gets a transparent tint
        int colorTrans = colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        Drawable bg;
        bg = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_status));
        DrawableCompat.setTint(bg, colorTrans);
        return bg;
    }

    /**
     * Returns the index of the matching entry type value, ignoring case and surrounding spaces; no
     * match returns 0, the same as the first value.
     */
    public static int getTypeIndex(String typeString) {
        int typeIndex = 0;
        typeString = typeString.trim();
        for (int i=0;i<entryTypeValues.length;i++) {
            if (typeString.compareToIgnoreCase(entryTypeValues[i]) == 0) {
                typeIndex = i;
                break;
            }
        }
        return typeIndex;
    }

    /**
     * Same lookup over the entry status values; no match returns 0.
     */
    public static int getStatusIndex(String statusString) {
        int statusIndex = 0;
        statusString = statusString.trim();
        for (int i=0;i<entryStatusValues.length;i++) {
            if (statusString.compareToIgnoreCase(entryStatusValues[i]) == 0) {
                statusIndex = i;
                break;
            }
        }
        return statusIndex;
    }

    /**
     * Reads the stream line by line in the platform default charset, ending each line with '\n',
     * the last one included, and closes the stream. An IOException part-way returns the text read
     * so far.
     */
    public static String readStream(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder builder = new StringBuilder();
        try {
            String tempText = "";
            while ((tempText = reader.readLine()) != null) {
                builder.append(tempText).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Returns the zodiac label for a date with a 1-based month. Each zodiacSign item is
     * label|MMdd|MMdd, checked within the given year with both ends included, and the first
     * matching item wins. A date matching none falls back to item 11; an item whose end comes
     * before its start can never match within one year, so a range crossing the year end is
     * reached only at that index. A parse failure returns "".
     */
    public static String getZodiacSign(int year, int month, int day) {
        String zodiacSignLabel = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdf.setTimeZone(timeZone);

            String key = String.format("%04d",year)
                    + String.format("%02d",month)
                    + String.format("%02d",day);

            Date dateKey = sdf.parse(key);
            for (int i=0;i<zodiacSign.length;i++) {
                String[] temp = zodiacSign[i].split("\\|");
                Date date1 = sdf.parse(String.format("%04d",year) + temp[1]);
                Date date2 = sdf.parse(String.format("%04d",year) + temp[2]);

                if (dateKey.equals(date1) || dateKey.equals(date2)) {
                    zodiacSignLabel = temp[0];
                    break;
                } else if (dateKey.after(date1) && dateKey.before(date2)) {
                    zodiacSignLabel = temp[0];
                    break;
                }
            }

            if (zodiacSignLabel.length() == 0) {
                String[] temp = zodiacSign[11].split("\\|");
                zodiacSignLabel = temp[0];
            }
        } catch (ParseException e) {
        }

        return zodiacSignLabel;
    }
}

/*
 * Every broadcast first restores the app's shared state, then branches on the action: only the
 * daily alarm action posts the notification, and any other action takes the refresh path.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm, which posts today's notification, and the boot, clock, date and
 * time-zone changes, which set the alarm again and bring the badge and widgets up to date. A
 * receiver may run in a fresh process, so it loads preferences and reference data first.
 */
public class BroadcastListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept when already set, so a running process keeps its context.
        if (General.appContext == null) {
            General.appContext = context.getApplicationContext();
        }
        // Preferences, time zone and data load before the action is handled, since the handlers
        // below can run in a process with nothing loaded.
        General.initPreferences(context);
        General.loadTimeZone(context);
        General.initData(context);
        if (General.ACTION_ALARM_DAILY.equals(intent.getAction())) {
            General.showDailyNotification(context);
        } else {
            General.scheduleDailyAlarm(context);
            General.refreshBadge(context);
            General.updateAllWidgets(context);
        }
    }
}

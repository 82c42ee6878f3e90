/*
 * Runs doInBackground to load events and build four strings. onPostExecute then writes them into
 * one RemoteViews and pushes it to every instance of the widget's class.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

/**
 * Loads the two-day widget's events off the main thread, then shows them in every placed
 * instance of that widget. A click opens Splash. The texts are taken in the background: one
 * update starts two tasks that refill the same widget's lists, so the main thread must not read
 * them.
 */
final class LoadEventsTask extends AsyncTask<String, Void, String[]> {

    private final WidgetViewTwoDays widget;

    LoadEventsTask(WidgetViewTwoDays widget) {
        this.widget = widget;
    }

    @Override
    protected String[] doInBackground(String... args) {
        // General.appContext must be set before execute, because both threads read it.
        Context context = General.appContext;
        // This setup runs on every execution, before loadEvents fills the widget's todayEntries
        // and tomorrowEntries.
        General.initPreferences(context);
        General.loadTimeZone(context);
        General.initData(context);
        WidgetViewTwoDays.loadEvents(widget);
        // Both lists must hold at least one entry, and element 0 must be a DayEntry, or the task
        // fails here.
        DayEntry today = (DayEntry) widget.todayEntries.get(0);
        DayEntry next = (DayEntry) widget.tomorrowEntries.get(0);
        // The order is the contract with onPostExecute: today's header, today's events, the next
        // day's header, then the next day's events.
        return new String[] {today.getHeaderText(), WidgetViewTwoDays.todayText(widget),
                next.getHeaderText(), WidgetViewTwoDays.tomorrowText(widget, next.getHeaderText())};
    }

    @Override
    protected void onPostExecute(String[] texts) {
        Context context = General.appContext;
        RemoteViews views = new RemoteViews(context.getPackageName(), widget.layoutId);
        views.setTextViewText(R.id.tv_today_date, texts[0]);
        views.setTextViewText(R.id.tv_today_events, texts[1]);
        views.setTextViewText(R.id.tv_next_date, texts[2]);
        views.setTextViewText(R.id.tv_next_events, texts[3]);
        // Request code 0 and an identical intent give every update the same PendingIntent;
        // FLAG_IMMUTABLE stops the sender from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, Splash.class), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_parent, pendingIntent);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // With no instances placed, the id array is empty and nothing changes; otherwise all
        // instances get the same texts.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, widget.getClass())), views);
    }
}

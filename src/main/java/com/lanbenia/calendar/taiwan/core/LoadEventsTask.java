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
 * instance of that widget. A click opens Splash.
 */
final class LoadEventsTask extends AsyncTask<String, Void, Void> {

    private final WidgetViewTwoDays widget;

    LoadEventsTask(WidgetViewTwoDays widget) {
        this.widget = widget;
    }

    @Override
    protected Void doInBackground(String... args) {
        Context context = General.appContext;
        General.initPreferences(context);
        General.loadTimeZone(context);
        General.loadReferenceData(context);
        WidgetViewTwoDays.loadEvents(widget);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Context context = General.appContext;
        RemoteViews views = new RemoteViews(context.getPackageName(), widget.layoutId);
        DayEntry today = (DayEntry) widget.todayEntries.get(0);
        DayEntry next = (DayEntry) widget.tomorrowEntries.get(0);
        views.setTextViewText(R.id.tv_today_date, today.getHeaderText());
        views.setTextViewText(R.id.tv_today_events, WidgetViewTwoDays.todayText(widget));
        views.setTextViewText(R.id.tv_next_date, next.getHeaderText());
        views.setTextViewText(R.id.tv_next_events, WidgetViewTwoDays.tomorrowText(widget, next.getHeaderText()));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, Splash.class), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_parent, pendingIntent);
        AppWidgetManager.getInstance(context).updateAppWidget(
                new ComponentName(context, widget.getClass()), views);
    }
}

/*
 * Supplies the event list's swipe or long-press menu with two coloured entries, Delete and Delete
 * series, whose listeners keep this builder to reach the activity.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import app.calendar.DayLabel;
import app.calendar.EventListHelper;

final class DeleteMenuBuilder extends EventListHelper {
    final CalendarActivity activity;

    DeleteMenuBuilder(CalendarActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void addMenuItems(ArrayList items) {
        // Items are added in order: single delete first, series delete second; the menu shows them
        // in that order.
        items.add(new DayLabel(activity.getResources().getString(R.string.delete), Color.parseColor("#FF3C30"), new DeleteItemListener(this)));
        items.add(new DayLabel(activity.getResources().getString(R.string.delete_series), Color.parseColor("#FF9502"), new DeleteSeriesListener(this)));
    }
}

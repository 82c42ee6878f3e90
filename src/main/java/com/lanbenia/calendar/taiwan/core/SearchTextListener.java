/*
 * Rebuilds the icon grid's adapter on every change of the query text, using the activity's
 * iconNames and the text; submitting does the same as typing.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.GridView;
import android.widget.SearchView;

import app.calendar.IconGridAdapter;

/**
 * Editor: the icon grid keeps the icons whose keywords hold the typed text.
 */
final class SearchTextListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;
    final GridView grid;

    SearchTextListener(CalendarActivity activity, GridView grid) {
        this.activity = activity;
        this.grid = grid;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // A new adapter is built each time; returning true marks the event as handled.
        grid.setAdapter(new IconGridAdapter(activity, activity.iconNames, text));
        return true;
    }
}

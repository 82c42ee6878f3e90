/*
 * Filters the list view as the search text changes or is submitted. Each call builds a fresh
 * TimeZoneAdapter from the full items list and the query, so narrowing starts over from all items
 * rather than from the previous result.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.ListView;
import android.widget.SearchView;

import common.TimeZoneAdapter;

import java.util.ArrayList;

final class SearchQueryListener implements SearchView.OnQueryTextListener {

    final ListView listView;
    final MainCategory category;
    final ArrayList items;

    SearchQueryListener(MainCategory owner, ArrayList items, ListView listView) {
        this.category = owner;
        this.items = items;
        this.listView = listView;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        TimeZoneAdapter filtered =
                new TimeZoneAdapter(category, items, newText);
        listView.setAdapter(filtered);
        listView.invalidate();
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        TimeZoneAdapter filtered =
                new TimeZoneAdapter(category, items, query);
        listView.setAdapter(filtered);
        listView.invalidate();
        return false;
    }
}

/*
 * Reads the tapped TimeZoneEntry from the list's adapter and stores its zone ID in
 * MainCategory.timeZoneId, where SettingsSaveListener later reads it. It then closes
 * MainCategory.searchDialog.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.TimeZoneEntry;

/**
 * Takes the tapped zone as the one the settings will save, shows it as "(GMT+hh:mm) name" and
 * closes the search.
 */
final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {

    final MainCategory category;
    final ListView listView;
    final TextView timeZoneView;

    TimeZoneItemClickListener(MainCategory owner, ListView listView, TextView timeZoneView) {
        this.category = owner;
        this.listView = listView;
        this.timeZoneView = timeZoneView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from listView's own adapter by position, so with a filtered adapter
        // the position counts shown rows, not all zones.
        TimeZoneEntry entry = (TimeZoneEntry) listView.getAdapter().getItem(position);
        category.timeZoneId = entry.getTimeZoneId();
        // Same format as TimeZoneAdapter.label, so the label matches the row that was tapped.
        timeZoneView.setText(String.format("(%s) %s", entry.getGmtOffset(), entry.getName()));
        category.searchDialog.dismiss();
    }
}

/*
 * Filters the given zones once, in the constructor, into the list that ArrayAdapter then shows; a
 * new filter needs a new adapter. Each row's text is replaced with label(entry).
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.calendar.TimeZoneEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The time-zone list of the settings, each row "(GMT+hh:mm) city, country", holding the zones
 * whose row, zone ID or country contains the filter text (any case); an empty filter holds all.
 */
public final class TimeZoneAdapter extends ArrayAdapter<TimeZoneEntry> {

    public TimeZoneAdapter(Context context, ArrayList zones, String filter) {
        super(context, android.R.layout.simple_list_item_1, filter(zones, filter));
    }

    static List<TimeZoneEntry> filter(ArrayList zones, String filter) {
        // Both sides are lower-cased with Locale.ROOT, so matching ignores case. The query is also
        // trimmed, and an empty query is contained in every string.
        String query = filter.trim().toLowerCase(Locale.ROOT);
        List<TimeZoneEntry> result = new ArrayList<>();
        for (Object item : zones) {
            // The raw list is cast item by item; an element that is not a TimeZoneEntry throws
            // ClassCastException.
            TimeZoneEntry entry = (TimeZoneEntry) item;
            // The text searched is the label, a space, then the zone ID, so a query can match
            // either part or span the join.
            String text = (label(entry) + " " + entry.getTimeZoneId()).toLowerCase(Locale.ROOT);
            if (text.contains(query)) {
                result.add(entry);
            }
        }
        return result;
    }

    static String label(TimeZoneEntry entry) {
        return String.format("(%s) %s", entry.getGmtOffset(), entry.getName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses simple_list_item_1, whose root is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(label(getItem(position)));
        return view;
    }
}

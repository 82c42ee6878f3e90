/*
 * Re-runs the event search whenever the year range slider moves. It passes
 * CalendarActivity.showFilteredEvents the current query text and the three toggle states, reading
 * each one fresh at every call. The start and end values the slider reports are not used, so the
 * range reaches showFilteredEvents only through the rangeView argument.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Search dialog: the year range moved, so the list is filtered again.
 */
final class RangeChangeListener implements SimpleRangeView.OnChangeRangeListener {
    final CalendarActivity activity;
    /**
     * Handed to showFilteredEvents unchanged on every call.
     */
    final int firstYear;
    final SearchView searchView;
    final ToggleImageButton timedToggle;
    final ToggleImageButton seToggle;
    final ToggleImageButton borderToggle;
    final RecyclerView eventList;

    RangeChangeListener(CalendarActivity activity, int firstYear, SearchView searchView, ToggleImageButton timedToggle,
            ToggleImageButton seToggle, ToggleImageButton borderToggle, RecyclerView eventList) {
        this.activity = activity;
        this.firstYear = firstYear;
        this.searchView = searchView;
        this.timedToggle = timedToggle;
        this.seToggle = seToggle;
        this.borderToggle = borderToggle;
        this.eventList = eventList;
    }

    @Override
    public void onRangeChanged(SimpleRangeView rangeView, int start, int end) {
        // The toggles go in the order se, timed, border, not the field order; TimedToggleListener
        // passes them the same way.
        CalendarActivity.showFilteredEvents(activity, firstYear, rangeView, searchView.getQuery().toString(),
                seToggle.isChecked(), timedToggle.isChecked(), borderToggle.isChecked(), eventList);
    }
}

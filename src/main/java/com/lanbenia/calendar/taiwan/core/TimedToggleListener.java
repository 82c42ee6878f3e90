/*
 * Re-runs CalendarActivity.showFilteredEvents whenever the timed toggle changes, together with the
 * current range, the query and the other two toggles.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Search dialog: the T toggle changed, so the list is filtered again.
 */
final class TimedToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    /**
     * Passed to showFilteredEvents unchanged.
     */
    final CalendarActivity activity;
    final int firstYear;
    final SimpleRangeView rangeView;
    final SearchView searchView;
    final ToggleImageButton seToggle;
    final ToggleImageButton borderToggle;
    final RecyclerView eventList;

    TimedToggleListener(CalendarActivity activity, int firstYear, SimpleRangeView rangeView, SearchView searchView,
            ToggleImageButton seToggle, ToggleImageButton borderToggle, RecyclerView eventList) {
        this.activity = activity;
        this.firstYear = firstYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.seToggle = seToggle;
        this.borderToggle = borderToggle;
        this.eventList = eventList;
    }

    @Override
    public void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        // The new state comes from the callback's isChecked, so the call sees the value just set.
        // The other toggles and the query are read live.
        CalendarActivity.showFilteredEvents(activity, firstYear, rangeView, searchView.getQuery().toString(),
                seToggle.isChecked(), isChecked, borderToggle.isChecked(), eventList);
    }
}

/*
 * Holds the search dialog's views and filters again each time the B toggle flips, passing the
 * query text, the live SE and timed states and the new B state to
 * CalendarActivity.showFilteredEvents.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Search dialog: the B toggle changed, so the list is filtered again.
 */
final class BorderToggleListener implements ToggleImageButton.OnCheckedChangeListener {
    final CalendarActivity activity;
    final int firstYear;
    final SimpleRangeView rangeView;
    final SearchView searchView;
    final ToggleImageButton timedToggle;
    final ToggleImageButton seToggle;
    final RecyclerView eventList;

    BorderToggleListener(CalendarActivity activity, int firstYear, SimpleRangeView rangeView, SearchView searchView,
            ToggleImageButton timedToggle, ToggleImageButton seToggle, RecyclerView eventList) {
        this.activity = activity;
        this.firstYear = firstYear;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.timedToggle = timedToggle;
        this.seToggle = seToggle;
        this.eventList = eventList;
    }

    @Override
    public void onCheckedChanged(ToggleImageButton button, boolean isChecked) {
        // B's value comes from isChecked while SE and timed are read now; the argument order is
        // SE, timed, B, so swapping them would filter on the wrong toggle.
        CalendarActivity.showFilteredEvents(activity, firstYear, rangeView, searchView.getQuery().toString(),
                seToggle.isChecked(), timedToggle.isChecked(), isChecked, eventList);
    }
}

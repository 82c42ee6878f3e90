/*
 * Query listener for the search dialog that reruns the activity's static filter with the current
 * text and the dialog's current controls, and writes the result into eventList.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Search dialog: each change of the search text filters the list again.
 */
final class FilterQueryListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;
    /**
     * Passed to showFilteredEvents unchanged with every query.
     */
    final int firstYear;
    final SimpleRangeView rangeView;
    final ToggleImageButton timedToggle;
    final ToggleImageButton seToggle;
    final ToggleImageButton borderToggle;
    final RecyclerView eventList;

    FilterQueryListener(CalendarActivity activity, int firstYear, SimpleRangeView rangeView, ToggleImageButton timedToggle,
            ToggleImageButton seToggle, ToggleImageButton borderToggle, RecyclerView eventList) {
        this.activity = activity;
        this.firstYear = firstYear;
        this.rangeView = rangeView;
        this.timedToggle = timedToggle;
        this.seToggle = seToggle;
        this.borderToggle = borderToggle;
        this.eventList = eventList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit reruns the same filter; the true returned by onQueryTextChange tells SearchView
        // the submit was handled, so it takes no default action.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // The toggles are read on every call rather than kept from construction;
        // showFilteredEvents takes seToggle's state before timedToggle's.
        CalendarActivity.showFilteredEvents(activity, firstYear, rangeView, text,
                seToggle.isChecked(), timedToggle.isChecked(), borderToggle.isChecked(), eventList);
        return true;
    }
}

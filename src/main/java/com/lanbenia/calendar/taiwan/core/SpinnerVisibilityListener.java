/*
 * Reacts to an entry-type choice by resetting the stored spinner to its first item and showing or
 * hiding spinners depending on whether the type is T.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerVisibilityListener implements MaterialSpinner.OnItemSelectedListener {
    final MaterialSpinner spinner;
    final TextView view;

    SpinnerVisibilityListener(MaterialSpinner spinner, TextView view) {
        this.spinner = spinner;
        this.view = view;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // The stored spinner returns to index 0 on every selection, whatever type was picked.
        spinner.setSelectedIndex(0);
        // position indexes General.entryTypeValues; the comparison with T ignores case.
        if (General.entryTypeValues[position].compareToIgnoreCase("T") == 0) {
            // Here view is the MaterialSpinner parameter, which shadows the TextView field, so the
            // spinner that reported the selection is the one shown or hidden.
            view.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        }
    }
}

/*
 * Click handler for the search dialog's close control.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Closes the search dialog (the dialog's dismiss listener then refreshes).
 */
final class FilterCloseClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    FilterCloseClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // filterDialog must be set on the activity before this click, or this line throws a
        // NullPointerException.
        activity.filterDialog.dismiss();
    }
}

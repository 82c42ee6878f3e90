/*
 * Dismisses the activity's filterDialog; the refresh comes from that dialog's dismiss listener,
 * not from here.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Closes the event editor (the dialog's dismiss listener then refreshes).
 */
final class CloseEditorClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    CloseEditorClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterDialog.dismiss();
    }
}

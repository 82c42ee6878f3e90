/*
 * Dismiss handler for the search dialog that refreshes the shown views.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.DialogInterface;

/**
 * When the search dialog closes, the grid, the badge and the widgets show the stored events.
 */
final class FilterDismissListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    FilterDismissListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, by the close control or any other way, so all three views are
        // refreshed together.
        activity.calendarFragment.updateView(true);
        General.refreshBadge(activity);
        General.updateAllWidgets(activity);
    }
}

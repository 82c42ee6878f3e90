package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.view.View;

import com.sdsmdg.tastytoast.h_2;

/**
 * Clears all custom events, refreshes everything that shows them, and reports the result.
 */
final class ClearCustomEventsListener implements View.OnClickListener {

    final MainCategory category;
    final Dialog dialog;

    ClearCustomEventsListener(MainCategory owner, Dialog dialog) {
        this.category = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // If any step fails, the rest are skipped and the catch reports with a different first
            // argument.
            General.removeAllEvents();
            category.refreshEventLists();
            General.refreshBadge(category);
            General.updateWidgets(category);
            h_2.a(1, category,
                    category.getString(R.string.clear_custom_events));
        } catch (Exception ex) {
            String message = category.getString(R.string.clear_custom_events);
            String scratchText = General.scratchText;
            h_2.a(3, category, message);
        }
        // The dialog closes whether or not clearing succeeded.
        try { dialog.dismiss(); } catch (Exception ignored) { }
    }
}

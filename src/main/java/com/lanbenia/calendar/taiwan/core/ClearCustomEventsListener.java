/*
 * Clears custom events after confirmation: it calls General.removeAllEvents, then refreshes the
 * event lists, badge and widgets, and shows a success toast. Any exception in those steps shows an
 * error toast instead. The dialog is dismissed in both cases.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.view.View;

import com.sdsmdg.tastytoast.TastyToast;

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
            General.removeAllEvents();
            category.refreshEventLists();
            General.refreshBadge(category);
            General.updateAllWidgets(category);
            TastyToast.makeText(category, category.getString(R.string.clear_custom_events),
                    TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
        } catch (Exception ex) {
            String message = category.getString(R.string.clear_custom_events);
            String scratchText = General.scratchText;
            TastyToast.makeText(category, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
        }
        // Dismiss runs outside the first try so the dialog still closes after a failure.
        try { dialog.dismiss(); } catch (Exception ignored) { }
    }
}

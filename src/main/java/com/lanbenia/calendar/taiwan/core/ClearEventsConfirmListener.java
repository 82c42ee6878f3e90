/*
 * Builds and shows a confirmation dialog whose OK button is wired to ClearCustomEventsListener,
 * which is handed the dialog as well.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before clearing the custom events; OK clears them, Cancel only closes.
 */
final class ClearEventsConfirmListener implements View.OnClickListener {

    final MainCategory category;

    ClearEventsConfirmListener(MainCategory owner) { this.category = owner; }

    @Override
    public final void onClick(View v) {
        // OK gets no dialog listener here; the view listener set after show replaces the button's
        // built-in click handling, automatic dismiss included, so ClearCustomEventsListener
        // receives the dialog in order to close it.
        AlertDialog dialog = new AlertDialog.Builder(category)
                .setTitle(R.string.clear_custom_events)
                .setMessage(R.string.clear_custom_events_confirm)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener())
                .show();
        // The OK button gets a view listener after show, which is when it exists.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClearCustomEventsListener(category, dialog));
    }
}

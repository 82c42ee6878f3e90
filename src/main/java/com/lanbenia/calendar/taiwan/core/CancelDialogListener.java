/*
 * Dismisses the dialog it was built with on click, ignoring any exception the dismiss throws.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

    final Dialog dialog;

    CancelDialogListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        try { dialog.dismiss(); } catch (Exception ignored) { }
    }
}

package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click.
 */
final class DismissDialogListener2 implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogListener2(Dialog dialog) { this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        // Any exception from dismiss is swallowed so the click never propagates it.
        try { dialog.dismiss(); } catch (Exception ignored) { }
    }
}

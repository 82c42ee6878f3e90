/*
 * Negative-button handler that only records a false result for its dialog target through
 * DialogHelper, and opens no action.
 */
package com.appbrain.ads;

import android.content.DialogInterface;
import config.DialogTarget;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final DialogTarget dialog;

    DismissClickListener(DialogTarget dialogTarget) {
        dialog = dialogTarget;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.recordResult(dialog, false);
    }
}

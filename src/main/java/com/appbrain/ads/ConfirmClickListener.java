/*
 * Positive-button handler: records a true result for the dialog target through DialogHelper, then
 * opens the target's action URL with its action source.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.DialogInterface;
import config.DialogTarget;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DialogTarget dialog;
    final Activity activity;

    ConfirmClickListener(Activity activity, DialogTarget dialogTarget) {
        dialog = dialogTarget;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Recorded before the action runs, so the result is kept even if opening the action fails.
        DialogHelper.recordResult(dialog, true);
        AlertActionHandler.openAlertAction(activity, dialog.getActionUrl(), dialog.getActionSource());
    }
}

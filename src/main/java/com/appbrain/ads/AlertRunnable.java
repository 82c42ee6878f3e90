/*
 * Runnable that records a positive result for its alert and then opens the alert's action URL with
 * its action source, passing null as the first argument.
 */
package com.appbrain.ads;

import config.DialogTarget;

final class AlertRunnable implements Runnable {
    final DialogTarget alert;

    AlertRunnable(DialogTarget dialogTarget) {
        alert = dialogTarget;
    }

    @Override
    public final void run() {
        DialogTarget alertTarget = alert;
        DialogHelper.recordResult(alertTarget, true);
        AlertActionHandler.openAlertAction(null, alertTarget.getActionUrl(), alertTarget.getActionSource());
    }
}

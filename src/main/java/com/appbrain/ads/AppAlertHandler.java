/*
 * Subclasses decide whether an alert for a DialogTarget should show and get a flag about whether
 * it was shown.
 */
package com.appbrain.ads;

import config.DialogTarget;

public abstract class AppAlertHandler {
  final String tag = "AppAlertService";

  protected AppAlertHandler() {
  }

  protected abstract void onAlertShown(DialogTarget target, boolean shown);

  protected abstract boolean shouldShowAlert(DialogTarget target);
}

/*
 * When run, asks the controller held in Analytics.controller to show for the stored activity, with
 * the argument 2 and an ActivityMatcher for that same activity.
 */
package com.appbrain.ads;

import android.app.Activity;

final class ShowDialogRunnable implements Runnable {

  ShowDialogRunnable(Activity activity) {
	this.activity = activity;
  }

  public final void run() {
    InterstitialController controller = Analytics.controller;
    Activity activity1 = activity;
    controller.show(activity1, 2, new ActivityMatcher(activity1, false));
  }
  final Activity activity;
}

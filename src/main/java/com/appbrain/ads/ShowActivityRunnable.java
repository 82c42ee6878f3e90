/*
 * When run, calls Analytics.controller.show with the stored activity, 2, and an ActivityMatcher
 * built from that activity and true.
 */
package com.appbrain.ads;

import android.app.Activity;

final class ShowActivityRunnable implements Runnable {
  final Activity activity;

  @Override
  public void run() {
    Analytics.controller.show(activity, 2, new ActivityMatcher(activity, true));
  }

  ShowActivityRunnable(Activity activity) {
    this.activity = activity;
  }
}

package com.appbrain.ads;

import android.app.Activity;

import app.core2.AppBrainPrefs;

/**
 * Keeps track of activity's visibility. Runs a {@link ShowDialogRunnable} when
 * the activity is not visible and wasn't seen as visible the last time.
 */
final class ActivityVisibilityTracker {
  /** Whether we saw the activity as visible last time. */
  private boolean wasVisible;

  /**
   * Tracks the activity's visibility and runs a {@link ShowDialogRunnable} if
   * it was neither visible now nor the last time.
   */
  final void trackActivity(Activity activity) {
    boolean isVisible = DialogUtils.isActivityVisible(activity);
    // A call that finds the activity hidden queues a dialog unless the previous call saw it
    // visible. The first call counts as not visible before, and repeated hidden calls each queue
    // another runnable.
    if (isVisible || wasVisible) {
      // As long as the activity is visible, or we saw it as visible earlier,
      // don't show dialog.
    } else {
      AppBrainPrefs.getInstance().runWhenReady(new ShowDialogRunnable(activity));
    }
    // Updated on every call, whatever branch ran.
    wasVisible = isVisible;
  }
}

package com.appbrain.ads;

import android.app.Activity;

/**
 * Hands the activity to the tracker later, and keeps a reference to it until this task runs or is
 * dropped.
 */
final class DelayedActivityTask implements Runnable {
    final Activity pendingActivity;
    final ActivityTracker2 outer;

    DelayedActivityTask(ActivityTracker2 activityTracker2, Activity activity) {
        outer = activityTracker2;
        pendingActivity = activity;
    }

    @Override
    public final void run() {
        ActivityTracker2.untrackActivity(outer, pendingActivity);
    }
}

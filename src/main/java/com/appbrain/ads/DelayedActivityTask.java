package com.appbrain.ads;

import android.app.Activity;

/**
 * Hands the activity to the tracker later, and keeps a reference to it until this task runs or is
 * dropped.
 */
final class DelayedActivityTask implements Runnable {
    final Activity pendingActivity;
    final ComebackTracker outer;

    DelayedActivityTask(ComebackTracker tracker, Activity activity) {
        outer = tracker;
        pendingActivity = activity;
    }

    @Override
    public final void run() {
        ComebackTracker.untrackActivity(outer, pendingActivity);
    }
}

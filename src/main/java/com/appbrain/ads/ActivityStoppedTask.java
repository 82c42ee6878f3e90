/*
 * Defers ComebackTracker.untrackActivity for one activity until the task runs; the activity is
 * held in a field until then.
 */
package com.appbrain.ads;

import android.app.Activity;

/**
 * Hands a stopped activity to the tracker on its serial executor, and keeps a reference to it until
 * this task runs or is dropped.
 */
final class ActivityStoppedTask implements Runnable {
    final Activity pendingActivity;
    final ComebackTracker tracker;

    ActivityStoppedTask(ComebackTracker tracker, Activity activity) {
        this.tracker = tracker;
        pendingActivity = activity;
    }

    @Override
    public final void run() {
        ComebackTracker.untrackActivity(tracker, pendingActivity);
    }
}

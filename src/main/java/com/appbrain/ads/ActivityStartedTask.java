/*
 * Defers ComebackTracker.trackActivityStart until the task runs, carrying the activity and the
 * showing flag as they were when the task was built.
 */
package com.appbrain.ads;

import android.app.Activity;

/**
 * Hands a started activity to the tracker on its serial executor, with the shouldShow value taken
 * when the activity started.
 */
final class ActivityStartedTask implements Runnable {
    final ComebackTracker tracker;
    final Activity activity;
    /**
     * The flag is captured at construction, so a later change is not seen when the task runs.
     */
    final boolean showing;

    ActivityStartedTask(ComebackTracker tracker, Activity activity, boolean showing) {
        this.tracker = tracker;
        this.activity = activity;
        this.showing = showing;
    }

    @Override
    public final void run() {
        ComebackTracker.trackActivityStart(tracker, activity, showing);
    }
}

package com.appbrain.ads;

import android.app.Activity;

/**
 * Hands a started activity to the tracker on its serial executor, with the shouldShow value taken
 * when the activity started.
 */
final class ActivityCreatedTask implements Runnable {
    final ActivityTracker2 tracker;
    final Activity activity;
    final boolean showing;

    ActivityCreatedTask(ActivityTracker2 tracker, Activity activity, boolean showing) {
        this.tracker = tracker;
        this.activity = activity;
        this.showing = showing;
    }

    @Override
    public final void run() {
        ActivityTracker2.trackActivityStart(tracker, activity, showing);
    }
}

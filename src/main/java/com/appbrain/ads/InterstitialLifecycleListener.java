/*
 * Forwards application activity callbacks to a ComebackTracker and keeps one
 * ActivityVisibilityTracker per activity, made on the activity's first start and reused
 * afterwards. Creation hands the saved state to the tracker, and starts and stops reach it in the
 * order Android delivers them. Resume, pause, save-state and destroy do nothing here.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.WeakHashMap;

/**
 * Follows the app's activities for the interstitial rules: the tracker sees every start and stop
 * (a start after all activities were stopped long enough is a user comeback), and each activity's
 * own visibility tracker sees its starts (activity started).
 */
final class InterstitialLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final ComebackTracker owner;
    /** Weak keys, so a finished activity's tracker goes with it. */
    private final WeakHashMap<Activity, ActivityVisibilityTracker> visibility = new WeakHashMap<>();

    InterstitialLifecycleListener(ComebackTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, passing null when the activity is created without saved
        // state.
        owner.onRestore(savedInstanceState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The comeback tracker hears of the start before the activity's visibility tracker runs.
        owner.onActivityStarted(activity);
        // The get-then-put keeps one tracker per live activity, so an activity that starts again
        // reuses the same tracker.
        ActivityVisibilityTracker tracker = visibility.get(activity);
        if (tracker == null) {
            tracker = new ActivityVisibilityTracker();
            visibility.put(activity, tracker);
        }
        tracker.trackActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        owner.onActivityStopped(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

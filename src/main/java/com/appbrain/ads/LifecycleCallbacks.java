/*
 * Registered as application lifecycle callbacks. For each activity event, it looks up the
 * ActivityCallbacks that ActivityTracker holds for that activity and calls onShow, onHide or
 * onDestroy on each in turn. After a destroy, it removes the activity's entry from
 * listenersByActivity, so the tracker keeps nothing for an activity that is gone. Created,
 * resumed, paused and save-state events are ignored.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands the application's activity changes to the callbacks registered for that activity in
 * ActivityTracker: start shows, stop hides, destroy ends.
 */
final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final ActivityTracker owner;

    LifecycleCallbacks(ActivityTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // getCallbacks yields plain Objects, so each one is cast, and an entry that is not an
        // ActivityCallbacks throws ClassCastException.
        for (Object callbacks : ActivityTracker.getCallbacks(owner, activity)) {
            ((ActivityCallbacks) callbacks).onShow();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (Object callbacks : ActivityTracker.getCallbacks(owner, activity)) {
            ((ActivityCallbacks) callbacks).onHide();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        for (Object callbacks : ActivityTracker.getCallbacks(owner, activity)) {
            ((ActivityCallbacks) callbacks).onDestroy();
        }
        // The removal comes after the loop, so every onDestroy call runs while the entry is still
        // registered.
        owner.listenersByActivity.remove(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
}

/*
 * Measures how long the app was away. When the last tracked activity stops, the time is saved;
 * when one starts again, the gap since that time is read, cleared and passed to Analytics as a
 * minimum-duration condition. All three entry points queue tasks on one serial executor, so
 * starts, restores and stops are processed in the order they arrive. The preference holds 0 when
 * no time is stored.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;
import app.core2.SerialExecutor;

import java.util.HashSet;

/**
 * Keeps the set of tracked activities and stores in the preferences the time
 * at which the last of them was removed.
 */
final class ComebackTracker {
    /**
     * Start, restore and stop all hand their work to this one executor.
     */
    private final SerialExecutor executor = new SerialExecutor();
    /**
     * Activities started but not yet stopped; a HashSet ignores a second add of the same activity.
     */
    final HashSet<Activity> activities = new HashSet<>();

    final void onActivityStarted(Activity activity) {
        // This is evaluated on the calling thread before the task is queued, so the task receives
        // a fixed value.
        final boolean showing = DialogUtils.shouldShow(activity);
        executor.execute(new ActivityStartedTask(this, activity, showing));
    }

    /**
     * d is the time since the last stored removal time, or 0 when no time is stored. The stored
     * time is then cleared, so it is counted once.
     */
    static void trackActivityStart(ComebackTracker tracker, Activity activity,
            boolean showing) {
        PrefsStore prefs =
                AppBrainPrefs.getInstance().getSdkPrefs();
        // 0 is the value for nothing stored, so the very first start gives d = 0.
        long last = prefs.getLong("usrcmbtr_timestamp", 0L);
        long d = 0;
        if (last != 0) {
            long now = System.currentTimeMillis();
            // For example, a stored time of 1,000 and a current time of 61,000 give d = 60,000 ms
            // away.
            d = now - last;
        }
        tracker.activities.add(activity);
        clearTimestamp();
        // Only activities for which DialogUtils.shouldShow returned false are reported to
        // Analytics.
        if (!showing) {
            // The absence d is handed over wrapped in a MinDurationCondition.
            Analytics.controller.show(activity, 1, new MinDurationCondition(d));
        }
    }

    /**
     * It reads the preference first, so nothing is committed when no time is stored.
     */
    static void clearTimestamp() {
        PrefsStore prefs =
                AppBrainPrefs.getInstance().getSdkPrefs();
        long last = prefs.getLong("usrcmbtr_timestamp", 0L);
        if (last != 0) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove("usrcmbtr_timestamp");
            AppBrainPrefs.commitEditor(edit);
        }
    }

    /**
     * Only a null state clears the stored time; a non-null state keeps it.
     */
    static void clearTimestampIfNoState(Bundle state) {
        if (state == null) {
            clearTimestamp();
        }
    }

    /**
     * Removes the activity; when none is left, stores the current time unless a time is already stored.
     */
    static void untrackActivity(ComebackTracker tracker, Activity activity) {
        // Removing an activity that is not in the set changes nothing, but the empty check below
        // still runs.
        tracker.activities.remove(activity);
        // The time is stored only when the set becomes empty and no time is stored yet, so the
        // earliest time at which the set emptied is kept.
        if (tracker.activities.isEmpty()) {
            PrefsStore prefs =
                    AppBrainPrefs.getInstance().getSdkPrefs();
            if (prefs.getLong("usrcmbtr_timestamp", 0L) == 0) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                AppBrainPrefs.commitEditor(edit);
            }
        }
    }

    final void onRestore(Bundle state) {
        // The restore is queued behind any pending start or stop, keeping their order.
        executor.execute(new RestoreTask(state));
    }

    final void onActivityStopped(Activity activity) {
        executor.execute(new ActivityStoppedTask(this, activity));
    }
}

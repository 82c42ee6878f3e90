package com.appbrain.ads;

import android.content.SharedPreferences;
import android.os.SystemClock;
import app.core2.AppBrainPrefs;
import app.core2.AsyncTask;

/**
 * Runs one of two preference jobs chosen by kind. Kind 0 needs a ValueThrottle payload and any
 * other kind a SessionTime, or the cast throws.
 */
final class PrefSyncTask implements Runnable {
    final Object payload;
    public final int kind;

    @Override
    public void run() {
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                String string = AppBrainPrefs.getInstance().getIntPrefs().getString("pdn", (String) null);
                // When "pdn" is unset, nothing is reported and the throttle is left untouched.
                if (string != null) {
                    ValueThrottle throttle = (ValueThrottle) payload;
                    // Report when the value changed or at most every 8 minutes
                    if (!string.equals(throttle.lastValue) || SystemClock.elapsedRealtime() > throttle.lastChangeTime + 480000L) {
                        // Both fields are updated before the task is queued, so a rerun inside the
                        // window with the same value reports nothing.
                        throttle.lastValue = string;
                        throttle.lastChangeTime = SystemClock.elapsedRealtime();
                        AsyncTask.executeRunnable(new ValueChangeTask(this, 0, string));
                    }
                }
                return;
            }
            default: {
                int sessionCount = SessionStats.count;
                SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
                // Only the total time is written; the count read above is not stored.
                editor.putLong("sest_totta", ((SessionTime) payload).totalTime);
                AppBrainPrefs.commitEditor(editor);
                return;
            }
        }
    }

    public PrefSyncTask(int i, Object obj) {
        kind = i;
        payload = obj;
    }
}

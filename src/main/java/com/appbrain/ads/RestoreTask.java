/*
 * Stores the Bundle as given, null on a fresh start, and passes it unchanged to ComebackTracker
 * when the executor runs the task.
 */
package com.appbrain.ads;

import android.os.Bundle;

/**
 * Hands an activity's creation state to the tracker on its serial executor: a fresh start (no
 * state) forgets the time the app went to the background.
 */
final class RestoreTask implements Runnable {
    final Bundle state;

    RestoreTask(Bundle state) {
        this.state = state;
    }

    @Override
    public final void run() {
        ComebackTracker.clearTimestampIfNoState(state);
    }
}

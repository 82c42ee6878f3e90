/*
 * Decides in the background whether a SamplingController is sampled in. Free storage in KB is read
 * off the main thread, then the callback gets true only with at least 5000 KB free and a random
 * draw below the controller's sampling rate.
 */
package com.appbrain.ads;

import app.core2.AsyncTask;
import app.core2.PlatformCompat;
import app.core2.ResultCallback;

final class SamplingTask extends AsyncTask {
    final SamplingController owner;
    final ResultCallback callback;

    SamplingTask(SamplingController controller, ResultCallback resultCallback) {
        this.owner = controller;
        this.callback = resultCallback;
    }

    @Override
    protected final Object doInBackground() {
        return Integer.valueOf(PlatformCompat.getInstance().getAvailableStorageKb());
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The && skips the random draw when storage is low. Math.random() is in [0, 1), so rate
        // 0.1 passes about one run in ten, rate 0 never passes and rate 1 always does.
        Boolean valueOf = Boolean.valueOf(((Integer) obj).intValue() >= 5000 && Math.random() < SamplingController.getSamplingRate(this.owner));
        this.callback.accept(valueOf);
    }
}

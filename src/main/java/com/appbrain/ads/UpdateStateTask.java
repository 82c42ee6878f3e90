/*
 * Reads the map RegisterTask fills; an id with no request, such as one not registered yet, is
 * skipped without error.
 */
package com.appbrain.ads;

import api.AdRequest;

/** Tells the request registered under the id, if any, of its new state; runs on the main thread. */
final class UpdateStateTask implements Runnable {
    final int id;
    final int state;

    UpdateStateTask(int id, int state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final void run() {
        AdRequest request = (AdRequest) RequestIds.pending.get(id);
        if (request != null) {
            request.onStateUpdate(state);
        }
    }
}

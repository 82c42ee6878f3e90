/*
 * Pairs with UpdateStateTask, which later finds the request by the same id; both run on the main
 * thread, so they see pending in the order they were posted.
 */
package com.appbrain.ads;

import api.AdRequest;

/** Registers a request under its id; runs on the main thread, where RequestIds.pending is kept. */
final class RegisterTask implements Runnable {
    final int id;
    final AdRequest request;

    RegisterTask(int id, AdRequest request) {
        this.id = id;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestIds.pending.put(id, request);
    }
}

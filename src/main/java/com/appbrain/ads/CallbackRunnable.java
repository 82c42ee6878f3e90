/*
 * Runnable wrapper that calls handleStart on the StartHandler it was given, so a dispatcher can
 * run the callback later.
 */
package com.appbrain.ads;

final class CallbackRunnable implements Runnable {
    final StartHandler target;

    CallbackRunnable(StartHandler startHandler) {
        target = startHandler;
    }

    @Override
    public final void run() {
        target.handleStart();
    }
}

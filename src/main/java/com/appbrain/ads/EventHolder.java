package com.appbrain.ads;

import core.Dispatcher;

final class EventHolder {
    /**
     * Volatile so a listener set on one thread is visible when posting from another.
     */
    volatile StartHandler listener;

    // Hands the current listener, if any, to the dispatcher.
    static void postListener(EventHolder holder) {
        // Read once into a local so a concurrent change cannot slip in between the null check and
        // the use.
        StartHandler listener = holder.listener;
        if (listener != null) {
            Dispatcher.dispatch(new CallbackRunnable(listener));
        }
    }
}

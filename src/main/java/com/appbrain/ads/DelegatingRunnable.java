/*
 * When run, forwards to the static DelegateOwner.runDelegate for the owner it was built with.
 */
package com.appbrain.ads;

final class DelegatingRunnable implements Runnable {
    final DelegateOwner owner;

    DelegatingRunnable(DelegateOwner clickHandlerOwner) {
        this.owner = clickHandlerOwner;
    }

    @Override
    public void run() {
        DelegateOwner.runDelegate(this.owner);
    }
}

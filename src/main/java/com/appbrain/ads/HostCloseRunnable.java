package com.appbrain.ads;

/**
 * Closes an SDK screen; the "appbrain" bridge runs it when the page asks to close.
 */
final class HostCloseRunnable implements Runnable {
    final DialogHost owner;

    HostCloseRunnable(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.isClosed()) {
            owner.close();
        }
    }
}

/*
 * Runnable that, when run, calls refresh on the ResponseHandler it was built with.
 */
package com.appbrain.ads;

final class OpenCategoryListener implements Runnable {
    final ResponseHandler owner;

    OpenCategoryListener(ResponseHandler responseHandler) {
        this.owner = responseHandler;
    }

    @Override
    public final void run() {
        this.owner.refresh();
    }
}

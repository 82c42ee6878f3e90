/*
 * Handles JavaScript bridge calls from an offer wall page shown in AdActivity. A request to open
 * another offer wall only logs a warning, a state update marks the host's request id with state 4,
 * and dismiss closes the host.
 */
package com.appbrain.ads;

import logging.Logger;

final class OfferWallJsBridge implements JsBridgeCallbacks {
    final AdActivity host;

    OfferWallJsBridge(AdActivity adActivity) {
        this.host = adActivity;
    }

    @Override
    public final void showOfferWall() {
        Logger.warn("AdJavaScriptInterface.showOfferWall() called from offerwall");
    }

    @Override
    public final void onStateUpdate() {
        RequestIds.updateState(this.host.getRequestId(), 4);
    }

    @Override
    public final void dismiss() {
        this.host.dismiss();
    }
}

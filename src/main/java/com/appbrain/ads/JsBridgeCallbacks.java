/*
 * Implementers get one call per bridge method: open the offer wall, take a state update or close.
 */
package com.appbrain.ads;

/**
 * What the "appbrain" JavaScript bridge does on the page's calls.
 */
public interface JsBridgeCallbacks {
    void showOfferWall();

    void onStateUpdate();

    void dismiss();
}

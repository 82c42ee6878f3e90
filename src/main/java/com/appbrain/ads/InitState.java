package com.appbrain.ads;

/**
 * Read before the interstitial timing touches the preference stores, so that this class is loaded
 * first; its value means nothing.
 */
final class InitState {
    static final int value = 0;

    private InitState() {
    }
}

/*
 * Mode 2 has ordinal 1, so MAP[1] gives case 2, and mode 1 reads MAP[0] for case 1.
 */
package com.appbrain.ads;

/**
 * Maps an interstitial rule's mode, by its ordinal (mode - 1), to its case in
 * InterstitialController's switch: 1 user comeback, 2 activity started.
 */
final class EventTypeSwitch {
    static final int[] MAP = {1, 2};

    private EventTypeSwitch() {
    }
}

/*
 * Holds one InterstitialOptions, and InterstitialRunner reads its label and screen type through
 * it.
 */
package com.appbrain.ads;

import api.InterstitialOptions;

/**
 * The options of one interstitial as InterstitialRunner takes them.
 */
final class OptionsWrapper {
    final InterstitialOptions options;

    OptionsWrapper(InterstitialOptions options) {
        this.options = options;
    }
}

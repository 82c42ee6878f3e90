package com.appbrain.ads;

/**
 * Read before the SDK's preference stores are used, so that this class is loaded first; its value
 * means nothing.
 */
final class SdkInit {
    static final int MARKER = 0;

    private SdkInit() {
    }
}

/*
 * Base class for providers that map a width and height to a ResultPair. classifySize returns 3
 * when either side is 0, 1 when the width reaches d(200), 2 when both sides reach d(50), and 3
 * otherwise.
 */
package com.appbrain.ads;

public abstract class AdSizeProvider {
    protected static int classifySize(int width, int height) {
        if (width == 0 || height == 0) return 3;
        int wideThreshold = com.facebook.soloader.q_2.d(200.0f);
        if (width >= wideThreshold) return 1;
        int minSize = com.facebook.soloader.q_2.d(50.0f);
        if (width >= minSize && height >= minSize) return 2;
        return 3;
    }

    public abstract ResultPair getAdSize(int width, int height);
}

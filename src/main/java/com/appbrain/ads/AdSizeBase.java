package com.appbrain.ads;

import com.facebook.soloader.q_2;

/**
 * Base class for describing ad sizes.
 *
 */
public abstract class AdSizeBase {
    public final int width;
    public final int height;
    public final ColorScheme config;

    protected AdSizeBase(int width, int height, ColorScheme config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    /**
     * Returns the scale to use to get from the original size to this size; 1 when the
     * smaller of both ratios is zero.
     */
    public final SizeHelper computeScale(int originalWidth, int originalHeight) {
        float scaleX = this.width / q_2.b(originalWidth);
        float scaleY = this.height / q_2.b(originalHeight);
        float scaleToUse = Math.min(scaleX, scaleY);
        if (scaleToUse == 0) {
            scaleToUse = 1f;
        }
        return new SizeHelper(scaleToUse);
    }
}

package com.appbrain.ads;

import android.util.DisplayMetrics;

import app.core2.AppContextHolder;

/**
 * Screen size in density-independent pixels, together with the screen density.
 */
public final class ScreenInfo {

    /** Available size in device independent pixel units */
    private final int width;
    /**
     * Width and height are in density-independent pixels; densityDpi is kept as reported by the
     * display metrics.
     */
    private final int height;
    private final int densityDpi;

    private ScreenInfo(int width, int height, int densityDpi) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
    }

    /**
     * Both sizes are pixel counts divided by density and truncated toward zero. For example, 1080
     * px at density 2.75 gives 392, not 392.7.
     */
    public static ScreenInfo fromDisplay() {
        DisplayMetrics metrics = AppContextHolder.get().getResources().getDisplayMetrics();
        final float ppi = metrics.widthPixels;
        final float dpi = metrics.density;
        // The int cast truncates before the value is stored back in a float, so the later cast
        // changes nothing.
        final float highDensity = (int) (metrics.heightPixels / dpi);
        return new ScreenInfo((int) (ppi / dpi), (int) highDensity, metrics.densityDpi);
    }

    /**
     * In density-independent pixel units.
     */
    public final int getMinDimension() {
        return Math.min(width, height);
    }

    /**
     * In density-independent pixel units.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * In density-independent pixel units.
     */
    public final int getHeight() {
        return height;
    }

    public final int getDensityDpi() {
        return densityDpi;
    }
}

/*
 * Holds a read-only snapshot of banner options copied from BannerOptions when it is built, and
 * exposes the values through getters. It passes resume and hide calls on to an optional AdListener
 * and swallows anything the listener throws. A static helper turns an integer attribute from a
 * layout AttributeSet into an index within a given range.
 */
package com.appbrain.ads;

import android.util.AttributeSet;

import adapi.AdListener;
import adapi.AdUnitId;
import core.RandomUtil;

public final class AdConfig {
    private final AdListener listener;
    private final int width;
    private final int height;
    private final int padding;
    private final int margin;
    private final int gravity;
    private final AdUnitId background;
    private final int maxLines;
    private final int maxCount;
    private final boolean enabled;
    private final String label;

    /**
     * Each field takes one BannerOptions field under a different name: width holds titleStyle,
     * padding holds colorsStyle and maxLines holds minRetries. The getters return those option
     * values under these names.
     */
    AdConfig(BannerOptions opts) {
        listener = opts.listener;
        width = opts.titleStyle;
        height = opts.buttonStyle;
        padding = opts.colorsStyle;
        margin = opts.designStyle;
        gravity = opts.appDesign;
        background = opts.adId;
        maxLines = opts.minRetries;
        maxCount = opts.maxRetries;
        enabled = opts.testMode;
        label = opts.extraData;
    }

    // Reads an index attribute; a missing one is 0 or random, an out-of-range one is 0.
    static int readEnumAttribute(AttributeSet attrs, boolean zeroIfMissing, String name, int count) {
        // -1 is both the default and the marker for a missing attribute, so an attribute set
        // explicitly to -1 is treated as missing.
        int attributeValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/lib/com.appbrain", name, -1);
        if (attributeValue == -1) {
            if (zeroIfMissing) {
                return 0;
            }
            return RandomUtil.nextInt(count);
        }
        // With count 3, the values 0 to 2 pass through unchanged, while 5 or -4 fall back to 0.
        if (attributeValue >= 0 && attributeValue < count) {
            return attributeValue;
        }
        return 0;
    }

    /**
     * A null listener makes this a no-op. Any Throwable from the listener is printed and
     * swallowed, so the caller keeps running.
     */
    public final void resume() {
        AdListener listener = this.listener;
        if (listener != null) {
            try {
                listener.resume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same null guard and swallow-and-print handling as resume.
     */
    public final void setHidden(boolean adsHideAllowedInThisUi) {
        AdListener listener = this.listener;
        if (listener != null) {
            try {
                listener.setHidden(adsHideAllowedInThisUi);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final int getWidth() { return width; }
    public final int getHeight() { return height; }
    public final int getPadding() { return padding; }
    public final int getMargin() { return margin; }
    public final int getGravity() { return gravity; }
    public final AdUnitId getBackground() { return background; }
    public final int getMaxLines() { return maxLines; }
    public final int getMaxCount() { return maxCount; }
    public final boolean isEnabled() { return enabled; }
    public final String getLabel() { return label; }
}

/*
 * Collects banner settings that build() hands to AdConfig. Style indices come from layout
 * attributes in the appbrain namespace, or are drawn at random when there are no attributes.
 * setAdId accepts only banner ids, and both retry counts start at 3 until setRetryCounts replaces
 * them.
 */
package com.appbrain.ads;

import android.util.AttributeSet;
import android.util.Log;

import core.RandomUtil;

import logging.Logger;

import adapi.AdListener;
import adapi.AdUnitId;

/**
 * Options for a banner: styles, ad id, extra data, listener and retry counts.
 */
public final class BannerOptions {

    /**
     * The field is volatile so that a listener set on one thread is seen by getListener on
     * another.
     */
    volatile AdListener listener;
    int titleStyle, buttonStyle, colorsStyle;
    int designStyle;
    int appDesign;

    AdUnitId adId;
    String extraData;
    boolean testMode;

    int minRetries = 3;
    int maxRetries = 3;

    /**
     * Creates the config.
     */
    public final AdConfig build() {
        return new AdConfig(this);
    }

    /**
     * Reads the options from the given attributes.
     *
     * @param attrs the attributes, or null
     */
    public final void readAttributes(AttributeSet attrs, boolean inheritTheme) {
        if (attrs != null) {
            // appDesign is -1 when the attribute is absent.
            appDesign = attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/lib/com.appbrain",
                    "appDesign", -1);

            // Each style is read with the number of its options as the bound: 14 colors, 4 titles,
            // 3 buttons and one per layout builder. inheritTheme is passed through to
            // AdConfig.readEnumAttribute.
            colorsStyle = AdConfig.readEnumAttribute(attrs, inheritTheme, "colors",
                    14);
            titleStyle = AdConfig.readEnumAttribute(attrs, inheritTheme, "title",
                    4);
            buttonStyle = AdConfig.readEnumAttribute(attrs, inheritTheme, "button",
                    3);
            designStyle = AdConfig.readEnumAttribute(attrs, inheritTheme, "design",
                    AdLayouts.layoutBuilders.length);

            // The ad id is read from attributes only when the theme is not inherited, and a
            // missing adid leaves the current id in place.
            if (!inheritTheme) {
                String adIdString = attrs.getAttributeValue(
                        "http://schemas.android.com/apk/lib/com.appbrain", "adid");
                if (adIdString != null) {
                    setAdId(AdUnitId.parse(adIdString));
                }
            }
        } else {
            // Without attributes, appDesign is -1. Unless the theme is inherited, each style is
            // drawn by RandomUtil.nextInt with the same bounds as above. With an inherited theme,
            // the styles keep their current values.
            appDesign = -1;
            if (!inheritTheme) {
                colorsStyle = RandomUtil.nextInt(14);
                titleStyle = RandomUtil.nextInt(4);
                buttonStyle = RandomUtil.nextInt(3);
                designStyle = RandomUtil.nextInt(AdLayouts.layoutBuilders.length);
            }
        }
    }

    public final void setExtraData(String extraData, boolean useTestAd) {
        this.testMode = useTestAd;
        this.extraData = extraData;
    }

    /**
     * Sets the ad id. An id that is not a banner id is logged and replaced by null.
     */
    public final void setAdId(AdUnitId unitId) {
        // A null id is stored without a warning. A non-banner id is written to the SDK logger and
        // to the Android log at ERROR, and no id is kept.
        if (unitId != null && !unitId.isBanner()) {
            String s = "Ad id '" + unitId + "' is not a banner id. Using no ad id instead.";
            Logger.warn(s);
            Log.println(Log.ERROR, "AppBrain", s);
            adId = null;
        } else {
            adId = unitId;
        }
    }

    /**
     * Listener that gets notified about ad events.
     */
    public final void setListener(AdListener listener) {
        this.listener = listener;
    }

    public final void setRetryCounts(int minRetries, int maxRetries) {
        this.minRetries = minRetries;
        this.maxRetries = maxRetries;
    }

    public final AdListener getListener() {
        return listener;
    }
}

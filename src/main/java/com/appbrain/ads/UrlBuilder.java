/*
 * action and the app's package go first, then every given parameter in key order; Uri.Builder
 * encodes each key and value.
 */
package com.appbrain.ads;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

import app.core2.AppContextHolder;

/**
 * Builds the URL of an ad page (the offer wall "ow", an interstitial "int") on the offer wall
 * server, whose host comes from the owserver setting.
 */
final class UrlBuilder {
    final String build(Map<String, String> params, String action) {
        Uri.Builder builder = Uri.parse(ServerUrls.offerWallUrl.toString()).buildUpon()
                .appendQueryParameter("action", action)
                .appendQueryParameter("pkg", AppContextHolder.get().getPackageName());
        // Sorted, so the same parameters always give the same URL.
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            // appendQueryParameter adds rather than replaces, so a key named action or pkg appears
            // twice in the URL.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}

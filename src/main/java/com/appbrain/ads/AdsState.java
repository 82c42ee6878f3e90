package com.appbrain.ads;

import android.content.Context;

import app.core2.AppContextHolder;

/**
 * Whether the SDK may show ads now: once its start has set the context. Minimal: the settings
 * refresh (issue 10) adds to it.
 */
final class AdsState {
    private static final AdsState instance = new AdsState();

    static AdsState getInstance() {
        return instance;
    }

    /** What a settings change redoes; issue 10 fills it. */
    void refresh(Context context, boolean force) {
    }

    final boolean isReady() {
        return AppContextHolder.contextOrDefault(null) != null;
    }
}

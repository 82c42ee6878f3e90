/*
 * Keeps strong references to ad pages while they load, in a set whose add and remove calls are
 * synchronized.
 */
package com.appbrain.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ad pages still loading; holding them here keeps each one alive until its load ends.
 */
final class AdWebViewRegistry {
    /**
     * AdWebView keeps Object's equals, so entries are compared by identity.
     */
    static final Set<AdWebView> webViews = Collections.synchronizedSet(new HashSet<AdWebView>());

    private AdWebViewRegistry() {
    }
}

package com.appbrain.ads;

import app.config.EventRule;

/**
 * Tests event rules.
 *
 */
public interface AdFilter {
    /**
     * Whether the event rule matches.
     */
    boolean matches(EventRule cr);
}

/*
 * Matches a rule when minDurationMs is at least the rule's idle timeout, which is floored at 5000
 * ms.
 */
package com.appbrain.ads;

import app.config.EventRule;

final class MinDurationCondition implements AdFilter {
    final long minDurationMs;

    MinDurationCondition(long j) {
        minDurationMs = j;
    }

    @Override
    public final boolean matches(EventRule eventRule) {
        return minDurationMs >= Math.max(eventRule.getIdleTimeout().getTimeoutMillis(), 5000L);
    }
}

/*
 * Builder for RuleSet seeded with RuleSet.defaultInstance. The int argument is ignored.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class RuleSetBuilder extends GeneratedMessageLite.Builder {
    private RuleSetBuilder() {
        super(RuleSet.defaultInstance);
    }

    RuleSetBuilder(int i) {
        this();
    }
}

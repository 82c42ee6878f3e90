/*
 * Assembles an EventRule: every method makes the builder own its message copy before changing it,
 * then delegates to a static EventRule setter, so the actual values come from EventRule.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for EventRule; the with* setters give the default "user comeback" rule.
 */
public final class EventRuleBuilder extends GeneratedMessageLite.Builder {
    private EventRuleBuilder() {
        super(EventRule.defaultInstance);
    }

    /**
     * The int argument is ignored.
     */
    EventRuleBuilder(int i) {
        this();
    }

    /**
     * Takes the timeout builder itself rather than a built IdleTimeout.
     */
    public final void setIdleTimeout(IdleTimeoutBuilder idleTimeout) {
        copyOnWrite();
        EventRule.setIdleTimeout((EventRule) this.instance, idleTimeout);
    }

    public final void withDefaultMode() {
        copyOnWrite();
        EventRule.setDefaultMode((EventRule) this.instance);
    }

    public final void withDefaultWeight() {
        copyOnWrite();
        EventRule.setDefaultWeight((EventRule) this.instance);
    }

    public final void withDefaultLabel() {
        copyOnWrite();
        EventRule.setDefaultLabel((EventRule) this.instance);
    }
}

/*
 * Builds IdleTimeout messages; withDefaultTimeout copies the message if needed, then lets
 * IdleTimeout store the value itself.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for IdleTimeout; withDefaultTimeout sets the 5 minute default.
 */
public final class IdleTimeoutBuilder extends GeneratedMessageLite.Builder {
    private IdleTimeoutBuilder() {
        super(IdleTimeout.defaultInstance);
    }

    /**
     * The int argument is ignored.
     */
    IdleTimeoutBuilder(int i) {
        this();
    }

    public final void withDefaultTimeout() {
        copyOnWrite();
        IdleTimeout.setDefaultTimeout((IdleTimeout) this.instance);
    }
}

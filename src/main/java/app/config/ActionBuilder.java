/*
 * Builds Action values from the frozen default. Each setter calls copyOnWrite first, so the shared
 * default is copied before the value and its presence bit are written.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Sets an Action's interval (ms) and probability.
 */
public final class ActionBuilder extends GeneratedMessageLite.Builder {
    private ActionBuilder() {
        super(Action.defaultInstance);
    }

    ActionBuilder(int i) {
        this();
    }

    public final void setInterval(long millis) {
        copyOnWrite();
        Action.setMinInterval((Action) this.instance, millis);
    }

    public final void setProbability(double probability) {
        copyOnWrite();
        Action.setProbability((Action) this.instance, probability);
    }
}

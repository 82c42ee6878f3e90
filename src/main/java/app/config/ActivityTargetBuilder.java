/*
 * Its int constructor ignores its argument; ActivityTarget's dynamicMethod calls it with 0.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Starts from ActivityTarget.DEFAULT_INSTANCE and adds no setters.
 */
public final class ActivityTargetBuilder extends GeneratedMessageLite.Builder {
    private ActivityTargetBuilder() {
        super(ActivityTarget.DEFAULT_INSTANCE);
    }

    ActivityTargetBuilder(int i) {
        this();
    }
}

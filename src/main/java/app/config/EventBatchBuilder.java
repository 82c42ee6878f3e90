/*
 * Builds EventBatch messages; it has no setters, and its int constructor ignores its argument.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded with EventBatch's default instance.
 */
public final class EventBatchBuilder extends GeneratedMessageLite.Builder {
    private EventBatchBuilder() {
        super(EventBatch.defaultInstance);
    }

    EventBatchBuilder(int i) {
        this();
    }
}

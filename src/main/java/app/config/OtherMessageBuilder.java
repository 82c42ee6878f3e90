package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Starts from Notification2.DEFAULT_INSTANCE and adds no setters.
 */
public final class OtherMessageBuilder extends GeneratedMessageLite.Builder {
    private OtherMessageBuilder() {
        super(Notification2.DEFAULT_INSTANCE);
    }

    OtherMessageBuilder(int i) {
        this();
    }
}

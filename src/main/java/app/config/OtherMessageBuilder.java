package app.config;

/**
 * Starts from Notification2.DEFAULT_INSTANCE and adds no setters.
 */
public final class OtherMessageBuilder extends proto.GeneratedBuilder {
    private OtherMessageBuilder() {
        super(Notification2.DEFAULT_INSTANCE);
    }

    OtherMessageBuilder(int i) {
        this();
    }
}

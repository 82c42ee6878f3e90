/*
 * Builder for EventItem that starts from its frozen default instance. The int constructor ignores
 * its argument.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class EventItemBuilder extends GeneratedMessageLite.Builder {
    private EventItemBuilder() {
        super(EventItem.defaultInstance);
    }

    EventItemBuilder(int i) {
        this();
    }
}

/*
 * Builder for TaggedMessage over its default instance, with no setters of its own. dynamicMethod
 * creates it through the int constructor.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class TaggedMessageBuilder extends GeneratedMessageLite.Builder {
    TaggedMessageBuilder(int i) {
        this();
    }

    private TaggedMessageBuilder() {
        super(TaggedMessage.DEFAULT_INSTANCE);
    }
}

/*
 * Builder for Attribute; its int constructor ignores the argument and defers to the private one,
 * which starts from Attribute's shared default.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded with Attribute's default instance.
 */
public final class AttributeBuilder extends GeneratedMessageLite.Builder {
    private AttributeBuilder() {
        super(Attribute.defaultInstance);
    }

    AttributeBuilder(int i) {
        this();
    }
}

/*
 * Builder for ValueMessage with setters for height and label only. Each setter calls copyOnWrite
 * before delegating to ValueMessage's static setter, so neither the default nor a built message is
 * changed.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueMessageBuilder extends GeneratedMessageLite.Builder {
    ValueMessageBuilder(int i) {
        this();
    }

    private ValueMessageBuilder() {
        super(ValueMessage.DEFAULT_INSTANCE);
    }

    public final void setHeight(int i) {
        copyOnWrite();
        ValueMessage.setHeight((ValueMessage) this.instance, i);
    }

    public final void setLabel(String str) {
        copyOnWrite();
        ValueMessage.setLabel((ValueMessage) this.instance, str);
    }
}

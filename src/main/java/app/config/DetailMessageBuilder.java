/*
 * Builds DetailMessage instances. Each setter first calls copyOnWrite so that neither the shared
 * default nor an already built message is changed, then delegates to DetailMessage's static
 * setter, which stores the value and its presence bit. The setters return void, so calls cannot be
 * chained.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class DetailMessageBuilder extends GeneratedMessageLite.Builder {
    DetailMessageBuilder(int i) {
        this();
    }

    private DetailMessageBuilder() {
        super(DetailMessage.DEFAULT_INSTANCE);
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        DetailMessage.setTimestamp((DetailMessage) this.instance, j);
    }

    public final void setCount(int i) {
        copyOnWrite();
        DetailMessage.setCount((DetailMessage) this.instance, i);
    }

    public final void setName(String str) {
        copyOnWrite();
        DetailMessage.setName((DetailMessage) this.instance, str);
    }

    public final void setLabel(String str) {
        copyOnWrite();
        DetailMessage.setLabel((DetailMessage) this.instance, str);
    }
}

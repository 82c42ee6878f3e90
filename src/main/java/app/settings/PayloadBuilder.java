/*
 * Builder seeded with Payload.defaultInstance; setValue calls copyOnWrite and then
 * Payload.setValue on the builder's instance, which stores the value and sets bit 0x1.
 */
package app.settings;

import app.config.CacheConfig;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;


public final class PayloadBuilder extends Builder implements MessageLiteOrBuilder {
    private PayloadBuilder() {
        super(Payload.defaultInstance);
    }
    
    PayloadBuilder(final int i) {
        this();
    }
    
    public final void setValue(final CacheConfig value) {
        this.copyOnWrite();
        Payload.setValue((Payload)this.instance, value);
    }
}

package app.settings;

import app.config.CacheConfig;

import z1.Builder;
import z1.MessageLiteOrBuilder;

/**
 * Builder for Payload. Its only setter is setValue, which also marks the value present.
 */
public final class PayloadBuilder extends Builder implements MessageLiteOrBuilder {
    private PayloadBuilder() {
        super(Payload.defaultInstance);
    }
    
    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    PayloadBuilder(final int i) {
        this();
    }
    
    public final void setValue(final CacheConfig value) {
        this.k();
        Payload.setValue((Payload)this.u, value);
    }
}

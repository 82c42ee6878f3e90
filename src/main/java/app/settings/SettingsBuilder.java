package app.settings;

import z1.Builder;
import z1.MessageLiteOrBuilder;

public final class SettingsBuilder extends Builder implements MessageLiteOrBuilder {
    private SettingsBuilder() {
        super(Settings.defaultInstance);
    }
    
    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    SettingsBuilder(final int i) {
        this();
    }
    
    public final void setOptions(final Options options) {
        this.k();
        Settings.setOptions((Settings)this.u, options);
    }
    
    /**
     * This takes the builder itself rather than a built Payload.
     */
    public final void setPayload(final PayloadBuilder payloadBuilder) {
        this.k();
        Settings.setPayload((Settings)this.u, payloadBuilder);
    }
}

/*
 * Builder seeded with Settings.defaultInstance. setOptions and setPayload each call copyOnWrite,
 * then pass the builder's instance, cast to Settings, with their argument to the matching static
 * setter on Settings.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;


public final class SettingsBuilder extends Builder implements MessageLiteOrBuilder {
    private SettingsBuilder() {
        super(Settings.defaultInstance);
    }
    
    SettingsBuilder(final int i) {
        this();
    }
    
    public final void setOptions(final Options options) {
        this.copyOnWrite();
        Settings.setOptions((Settings)this.instance, options);
    }
    
    public final void setPayload(final PayloadBuilder payloadBuilder) {
        this.copyOnWrite();
        Settings.setPayload((Settings)this.instance, payloadBuilder);
    }
}

/*
 * Builder seeded with Envelope.defaultInstance. Each setter calls copyOnWrite first, then passes
 * the builder's instance, cast to Envelope, to the matching static setter in Envelope, which also
 * sets the presence bit.
 */
package app.settings;

import app.config.SettingsPanel;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;


public final class EnvelopeBuilder extends Builder implements MessageLiteOrBuilder {
    private EnvelopeBuilder() {
        super(Envelope.defaultInstance);
    }
    
    EnvelopeBuilder(final int i) {
        this();
    }
    
    public final void setPayload(final PayloadBuilder payloadBuilder) {
        this.copyOnWrite();
        Envelope.setPayload((Envelope)this.instance, payloadBuilder);
    }
    
    public final void setHeader(final SettingsPanel header) {
        this.copyOnWrite();
        Envelope.setHeader((Envelope)this.instance, header);
    }
    
    public final void setDescription(final String description) {
        // A null description throws NullPointerException from Envelope.setDescription.
        this.copyOnWrite();
        Envelope.setDescription((Envelope)this.instance, description);
    }
}

package app.settings;

import app.config.SettingsPanel;

import z1.Builder;
import z1.MessageLiteOrBuilder;

public final class EnvelopeBuilder extends Builder implements MessageLiteOrBuilder {
    private EnvelopeBuilder() {
        super(Envelope.defaultInstance);
    }
    
    /**
     * The int argument is ignored; it only gives package code a way to reach the private
     * constructor.
     */
    EnvelopeBuilder(final int i) {
        this();
    }
    
    public final void setPayload(final PayloadBuilder payloadBuilder) {
        this.k();
        Envelope.setPayload((Envelope)this.u, payloadBuilder);
    }
    
    /**
     * A null header or description makes Envelope throw NullPointerException.
     */
    public final void setHeader(final SettingsPanel header) {
        this.k();
        Envelope.setHeader((Envelope)this.u, header);
    }
    
    public final void setDescription(final String description) {
        this.k();
        Envelope.setDescription((Envelope)this.u, description);
    }
}

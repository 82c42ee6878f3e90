/*
 * Holds one protobuf-lite message with a nested Payload (field 1), two strings (fields 2 and 3)
 * and a nested SettingsPanel (field 4), each tracked by a bit of bits from 0x1 to 0x8.
 * EnvelopeBuilder writes fields through the static setters here after copyOnWrite, and the parser
 * in dynamicMethod fills fields as their tags arrive. When a nested message appears more than once
 * in the input, the later one is merged into the earlier one rather than replacing it. Sizing and
 * writing put the nested type's default instance in place of a null field whose bit is set, which
 * keeps the two consistent.
 */
package app.settings;

import app.config.SettingsPanel;

import app.config.DynamicSwitchMap;
import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;


public final class Envelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Envelope defaultInstance;
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Can be null while its bit is clear; setPayload sets the field and its bit together.
     */
    Payload payload;
    private String name;
    String description;
    SettingsPanel header;
    /**
     * Presence flags are 0x1 payload, 0x2 name, 0x4 description and 0x8 header.
     */
    int bits;
    
    @Override
    public final int getSerializedSize() {
        int v;
        if ((v = this.memoizedSerializedSize) != -1) {
            return v;
        }
        int size = 0;
        if ((this.bits & 0x1) == 0x1) {
            final Payload payload = this.payload;
            // A null payload whose bit is set is sized as the empty Payload default instance, the
            // same message writeTo emits for it.
            size = 0 + CodedOutputStream.computeMessageSize(1, (payload == null) ? Payload.getDefaultInstance() : payload);
        }
        // Each local in the chain adds one optional field's size; when a bit is clear, the running
        // total passes through unchanged.
        final int afterPayload = size;
        int withName;
        if ((this.bits & 0x2) == 0x2) {
            withName = afterPayload + CodedOutputStream.computeStringSize(2, this.name);
        }
        else {
            withName = afterPayload;
        }
        final int afterName = withName;
        int withDescription;
        if ((this.bits & 0x4) == 0x4) {
            withDescription = afterName + CodedOutputStream.computeStringSize(3, this.description);
        }
        else {
            withDescription = afterName;
        }
        final int afterDescription = withDescription;
        int total;
        if ((this.bits & 0x8) == 0x8) {
            final SettingsPanel header = this.header;
            total = afterDescription + CodedOutputStream.computeMessageSize(4, (header == null) ? SettingsPanel.getDefaultInstance() : header);
        }
        else {
            total = afterDescription;
        }
        return this.memoizedSerializedSize = total + unknownFields.getSerializedSize();
    }
    
    @Override
    public final void writeTo(final CodedOutputStream file) throws IOException {
        if ((this.bits & 0x1) == 0x1) {
            final Payload payload = this.payload;
            file.writeMessage(1, (payload == null) ? Payload.getDefaultInstance() : payload);
        }
        if ((this.bits & 0x2) == 0x2) {
            file.writeString(2, this.name);
        }
        if ((this.bits & 0x4) == 0x4) {
            file.writeString(3, this.description);
        }
        if ((this.bits & 0x8) == 0x8) {
            final SettingsPanel header = this.header;
            file.writeMessage(4, (header == null) ? SettingsPanel.getDefaultInstance() : header);
        }
        unknownFields.writeTo(file);
    }
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                return new Envelope();
            }
            case 2: {
                return Envelope.defaultInstance;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new EnvelopeBuilder(0);
            }
            case 5: {
                final Visitor visitor = (Visitor)o;
                final Envelope envelope = (Envelope)o2;
                // visitMessage combines the nested messages without presence flags; bits are OR'ed
                // only when the visitor is MergeFromVisitor.INSTANCE.
                this.payload = (Payload)visitor.visitMessage(this.payload, envelope.payload);
                this.name = visitor.visitString((this.bits & 0x2) == 0x2, this.name, (envelope.bits & 0x2) == 0x2, envelope.name);
                this.description = visitor.visitString((this.bits & 0x4) == 0x4, this.description, (envelope.bits & 0x4) == 0x4, envelope.description);
                this.header = (SettingsPanel)visitor.visitMessage(this.header, envelope.header);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= envelope.bits;
                }
                return this;
            }
            case 6: {
                final CodedInputStream file = (CodedInputStream)o;
                final ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite)o2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. Tag 0,
                        // or an unknown tag that parseUnknownField rejects, ends the loop.
                        final int tag = file.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                Builder toBuilder;
                                // If a payload was already read, its builder is kept and the new
                                // payload is merged into it, so fields of the earlier occurrence
                                // that the later one leaves unset are kept.
                                if ((this.bits & 0x1) == 0x1) {
                                    toBuilder = this.payload.toBuilder();
                                }
                                else {
                                    toBuilder = null;
                                }
                                this.payload = (Payload)file.readMessage(Payload.parser(), extensionRegistryLite);
                                if (toBuilder != null) {
                                    toBuilder.mergeFrom(this.payload);
                                    // buildPartial stores the merged result without an
                                    // initialization check.
                                    this.payload = (Payload)toBuilder.buildPartial();
                                }
                                // The bit is set only after the nested read succeeds; if
                                // readMessage throws, the bit stays as it was.
                                this.bits |= 0x1;
                                continue;
                            }
                            if (tag == 18) {
                                final String s = file.readString();
                                this.bits |= 0x2;
                                this.name = s;
                                continue;
                            }
                            if (tag == 26) {
                                final String s2 = file.readString();
                                this.bits |= 0x4;
                                this.description = s2;
                                continue;
                            }
                            if (tag == 34) {
                                Builder toBuilder2;
                                // Same merge-on-repeat handling as field 1, applied to the
                                // SettingsPanel header.
                                if ((this.bits & 0x8) == 0x8) {
                                    toBuilder2 = this.header.toBuilder();
                                }
                                else {
                                    toBuilder2 = null;
                                }
                                this.header = (SettingsPanel)file.readMessage(SettingsPanel.parser(), extensionRegistryLite);
                                if (toBuilder2 != null) {
                                    toBuilder2.mergeFrom(this.header);
                                    this.header = (SettingsPanel)toBuilder2.buildPartial();
                                }
                                this.bits |= 0x8;
                                continue;
                            }
                            if (this.parseUnknownField(tag, file)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (final InvalidProtocolBufferException ex) {
                        // The partly filled envelope is attached to the exception before it is
                        // rethrown inside a RuntimeException.
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                    catch (final IOException ex2) {
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex2.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Parsed values stay in this instance; this case returns the default instance.
                return Envelope.defaultInstance;
            }
            case 7: {
                return Envelope.defaultInstance;
            }
            case 8: {
                // Double-checked under the class lock so only one parser is built; the volatile
                // PARSER makes it visible to other threads.
                if (Envelope.PARSER == null) {
                    synchronized (Envelope.class) {
                        if (Envelope.PARSER == null) {
                            Envelope.PARSER = new DefaultInstanceBasedParser(Envelope.defaultInstance);
                        }
                    }
                }
                return Envelope.PARSER;
            }
        }
    }
    
    /**
     * The strings start empty, while payload and header start null. When their bits are set, the
     * null checks in sizing and writing cover them.
     */
    private Envelope() {
        this.name = "";
        this.description = "";
    }
    
    /**
     * toBuilder on the default instance gives a builder that starts from empty fields; the cast
     * relies on Envelope's builder being the EnvelopeBuilder created in dynamicMethod.
     */
    public static EnvelopeBuilder newBuilder() {
        return (EnvelopeBuilder) Envelope.defaultInstance.toBuilder();
    }
    
    /**
     * Rejects null before touching the envelope, so a failed call leaves both header and bits
     * unchanged.
     */
    static void setHeader(final Envelope envelope, final SettingsPanel header) {
        if (header == null) {
            throw new NullPointerException();
        }
        envelope.header = header;
        envelope.bits |= 0x8;
    }
    
    /**
     * Throws NullPointerException for null before anything changes; otherwise it sets bit 0x4 and
     * stores the string.
     */
    static void setDescription(final Envelope envelope, final String description) {
        if (description == null) {
            throw new NullPointerException();
        }
        envelope.bits |= 0x4;
        envelope.description = description;
    }
    
    /**
     * Unlike the other setters there is no null check here. A null builder fails at the build() call
     * with NullPointerException.
     */
    static void setPayload(final Envelope envelope, final PayloadBuilder payloadBuilder) {
        // The Payload is built from the builder at this call, and the envelope keeps that built
        // message.
        envelope.payload = (Payload)payloadBuilder.build();
        envelope.bits |= 0x1;
    }
    
    static {
        PARSER = null;
        (defaultInstance = new Envelope()).makeImmutable();
    }
}

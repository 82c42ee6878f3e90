/*
 * The stat report message has two optional sub-messages, options as field 1 and payload as field
 * 2. Their presence is tracked in bitField0 rather than by null checks. The static setters and the
 * stream-merge case set a field and its bit together. writeTo and getSerializedSize emit only
 * fields whose bit is set, so the two methods must stay in step. The getters never return null.
 */
package app.settings;

import java.io.IOException;
import app.config.DynamicSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The "stat" report: options and a payload (ConfigRepository.sendStats).
 */
public final class Settings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Settings defaultInstance = new Settings();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Value 1 marks options as set and value 2 marks payload; for example, 3 means both are
     * written.
     */
    int bitField0;
    Options options;
    Payload payload;

    static {
        defaultInstance.makeImmutable();
    }

    private Settings() {
    }

    public static SettingsBuilder newBuilder() {
        // The cast holds because dynamicMethod's builder case returns a SettingsBuilder.
        return (SettingsBuilder) defaultInstance.toBuilder();
    }

    public final Options getOptions() {
        // A null field and a cleared bit both read back as the empty Options, so presence must be
        // asked of bitField0, not of this getter.
        return this.options == null ? Options.getDefaultInstance() : this.options;
    }

    static void setOptions(Settings message, Options value) {
        // getClass() on null throws NullPointerException before either the field or its bit
        // changes.
        value.getClass();
        message.options = value;
        // The bit is what makes writeTo include the field; assigning the field alone would leave
        // it out of the output.
        message.bitField0 |= 1;
    }

    public final Payload getPayload() {
        return this.payload == null ? Payload.getDefaultInstance() : this.payload;
    }

    static void setPayload(Settings message, Payload value) {
        value.getClass();
        message.payload = value;
        message.bitField0 |= 2;
    }

    static void setPayload(Settings settings, PayloadBuilder payload) {
        // Builds the payload first, then stores it through the message overload so that its bit
        // gets set too.
        setPayload(settings, (Payload) payload.build());
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new Settings();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new SettingsBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Settings other = (Settings) arg1;
                this.options = (Options) visitor.visitMessage(this.options, other.options);
                this.payload = (Payload) visitor.visitMessage(this.payload, other.payload);
                // Presence bits are combined only for a merge, so a field set on either side is
                // still written afterwards.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated occurrence merges into the message read before.
                            Builder builder = (this.bitField0 & 1) != 0 ? this.options.toBuilder() : null;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a
                            // length-prefixed message, which is parsed here on its own before any
                            // merge.
                            this.options = (Options) input.readMessage(Options.parser(), extensionRegistry);
                            if (builder != null) {
                                // The new occurrence is merged into a copy of the earlier one, and
                                // the merged result replaces the field.
                                builder.mergeFrom(this.options);
                                this.options = (Options) builder.buildPartial();
                            }
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            // A repeated occurrence merges into the message read before.
                            Builder builder = (this.bitField0 & 2) != 0 ? this.payload.toBuilder() : null;
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); payload
                            // follows the same merge-on-repeat path as options.
                            this.payload = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.payload);
                                this.payload = (Payload) builder.buildPartial();
                            }
                            this.bitField0 |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod has no throws clause; setUnfinishedMessage
                        // hands the partly parsed report to the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Settings.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            // Field 1 is written before field 2, then the unknown fields, the same order in which
            // getSerializedSize counts them.
            output.writeMessage(1, getOptions());
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeMessage(2, getPayload());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; the first result is cached.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) != 0) {
            // computeMessageSize adds a tag byte and the length varint to the sub-message size;
            // for example, an empty Options costs 1 + 1 + 0 = 2 bytes.
            size += CodedOutputStream.computeMessageSize(1, getOptions());
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(2, getPayload());
        }
        // Unknown fields are counted last, as writeTo writes them last; two empty sub-messages and
        // no unknown fields total 4 bytes.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

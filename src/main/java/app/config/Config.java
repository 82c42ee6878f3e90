/*
 * Holds three optional sub-messages and converts them to and from protobuf wire bytes. The static
 * setters store a field and raise its bit in bitField0, and the getters return the default
 * instance for an unset field. writeTo and getSerializedSize cover only the fields whose bit is
 * set. The protobuf runtime drives creation, merging, parsing and parser lookup through
 * dynamicMethod, which fills the same fields and bits.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The "up" request to the SDK server: a header, a body and the client footer (CacheConfig).
 */
public final class Config extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message behind newBuilder and the parser; it is frozen in the static block.
     */
    static final Config defaultInstance = new Config();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits are 1 for header, 2 for body and 4 for footer; writeTo emits a field only when
     * its bit is set.
     */
    int bitField0;
    ValueMessage header;
    Body body;
    CacheConfig footer;

    static {
        defaultInstance.makeImmutable();
    }

    private Config() {
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) defaultInstance.toBuilder();
    }

    /**
     * Never returns null; an unset header reads as the shared default message.
     */
    public final ValueMessage getHeader() {
        return this.header == null ? ValueMessage.DEFAULT_INSTANCE : this.header;
    }

    public final Body getBody() {
        return this.body == null ? Body.getDefaultInstance() : this.body;
    }

    static void setBody(Config message, Body value) {
        // getClass throws NullPointerException on null before anything is stored, so the field and
        // its bit stay untouched.
        value.getClass();
        message.body = value;
        message.bitField0 |= 2;
    }

    public final CacheConfig getFooter() {
        return this.footer == null ? CacheConfig.getDefaultInstance() : this.footer;
    }

    static void setFooter(Config message, CacheConfig value) {
        value.getClass();
        message.footer = value;
        message.bitField0 |= 4;
    }

    /**
     * Clears the reference and bit 1 together, so writeTo then skips field 1.
     */
    static void clearHeader(Config config) {
        config.header = null;
        config.bitField0 &= ~1;
    }

    static void setHeader(Config config, ValueMessageBuilder header) {
        config.header = (ValueMessage) header.build();
        config.bitField0 |= 1;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime's ordinal goes through a lookup table to these case numbers; an unmapped
        // ordinal reaches the default branch and throws UnsupportedOperationException.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new Config();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ConfigBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Config other = (Config) arg1;
                this.header = (ValueMessage) visitor.visitMessage(this.header, other.header);
                this.body = (Body) visitor.visitMessage(this.body, other.body);
                this.footer = (CacheConfig) visitor.visitMessage(this.footer, other.footer);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge unions the bits: if this has 1 and other has 6, the result is
                    // 7, and all three fields are then written.
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number × 8 plus the wire type, so 10, 18 and 26 are
                        // fields 1 to 3 as length-delimited data; for example, 18 = 2 × 8 + 2.
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated occurrence merges into the message read before.
                            Builder builder = (this.bitField0 & 1) != 0 ? this.header.toBuilder() : null;
                            // The new sub-message is read whole; if one came before, its builder
                            // merges the new one on top, so the set fields of the later copy win
                            // and the rest keep their earlier values.
                            this.header = (ValueMessage) input.readMessage(ValueMessage.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.header);
                                this.header = (ValueMessage) builder.buildPartial();
                            }
                            // The bit is raised only after the read succeeds.
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            // A repeated occurrence merges into the message read before.
                            Builder builder = (this.bitField0 & 2) != 0 ? this.body.toBuilder() : null;
                            // Same merge as for the header, keyed on bit 2.
                            this.body = (Body) input.readMessage(Body.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.body);
                                this.body = (Body) builder.buildPartial();
                            }
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            // A repeated occurrence merges into the message read before.
                            Builder builder = (this.bitField0 & 4) != 0 ? this.footer.toBuilder() : null;
                            // Same merge again, keyed on bit 4.
                            this.footer = (CacheConfig) input.readMessage(CacheConfig.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.footer);
                                this.footer = (CacheConfig) builder.buildPartial();
                            }
                            this.bitField0 |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            // Fields that no branch matches are kept by parseUnknownField, and
                            // writeTo later writes them back.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures escape as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors become the same protobuf exception type and keep only
                        // their message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile field: the outer test avoids the lock
                // once a parser exists, and the inner test stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (Config.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 break out of the switch and return the default instance.
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in number order and only when present, so an unset field costs no bytes.
        if ((this.bitField0 & 1) != 0) {
            output.writeMessage(1, getHeader());
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeMessage(2, getBody());
        }
        if ((this.bitField0 & 4) != 0) {
            output.writeMessage(3, getFooter());
        }
        // Unknown fields kept from parsing are written after the known ones.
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
        // Adds up the same present fields that writeTo emits; computeMessageSize counts the tag
        // byte, the length varint and the sub-message size.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(1, getHeader());
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(2, getBody());
        }
        if ((this.bitField0 & 4) != 0) {
            size += CodedOutputStream.computeMessageSize(3, getFooter());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

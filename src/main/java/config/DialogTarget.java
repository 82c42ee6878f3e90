/*
 * Holds one alert as a protocol buffer message with seven optional fields, each marked present by
 * a bit in bitField0. It is filled only by parsing, through parseFrom or the parse branch of
 * dynamicMethod. It is read through getters that return "" or 0 for a field never received.
 * writeTo and getSerializedSize visit the same fields in the same order and include only fields
 * whose bit is set, plus any unknown fields kept from the input. UpdateResponse carries it as its
 * field 2.
 */
package config;

import java.io.IOException;
import app.config.DynamicSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A server-sent app alert: its text, buttons and the action its positive button opens.
 */
public final class DialogTarget extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Frozen in the static block; getDefaultInstance and UpdateResponse.getAlert hand it out in
     * place of an absent alert.
     */
    static final DialogTarget defaultInstance = new DialogTarget();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 id, 2 message, 4 negativeButton, 8 negativeText, 16 positiveText, 32
     * actionUrl, 64 actionSource.
     */
    int bitField0;
    /**
     * Start values match the wire defaults, so getters on an absent field give 0 or "" and never
     * null.
     */
    int id = 0;
    String message = "";
    boolean negativeButton = false;
    String negativeText = "";
    String positiveText = "";
    String actionUrl = "";
    int actionSource = 0;

    static {
        defaultInstance.makeImmutable();
    }

    private DialogTarget() {
    }

    public static DialogTarget getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static DialogTarget parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes; an empty array yields a
        // message with no bits set.
        return (DialogTarget) GeneratedMessageLite.parseFrom(defaultInstance, bytes);
    }

    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * True when field 3 was received, whether its value was true or false.
     */
    public final boolean hasNegativeButton() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getNegativeText() {
        return this.negativeText;
    }

    public final String getPositiveText() {
        return this.positiveText;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    /**
     * Returns the raw int as received, or 0 when absent; no range check is made.
     */
    public final int getActionSource() {
        return this.actionSource;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // DynamicSwitchMap's table turns the MethodToInvoke ordinal into these case numbers.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new DialogTarget();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // An anonymous subclass of the library Builder, seeded with the default instance,
                // serves as the builder.
                return new Builder(defaultInstance) {
                };
            case 5:
                Visitor visitor = (Visitor) arg0;
                DialogTarget other = (DialogTarget) arg1;
                // Each visit gets both presence flags and both values, one call per field in
                // field-number order.
                this.id = visitor.visitInt((this.bitField0 & 1) != 0, this.id, (other.bitField0 & 1) != 0, other.id);
                this.message = visitor.visitString((this.bitField0 & 2) != 0, this.message, (other.bitField0 & 2) != 0, other.message);
                this.negativeButton = visitor.visitBoolean((this.bitField0 & 4) != 0, this.negativeButton, (other.bitField0 & 4) != 0, other.negativeButton);
                this.negativeText = visitor.visitString((this.bitField0 & 8) != 0, this.negativeText, (other.bitField0 & 8) != 0, other.negativeText);
                this.positiveText = visitor.visitString((this.bitField0 & 16) != 0, this.positiveText, (other.bitField0 & 16) != 0, other.positiveText);
                this.actionUrl = visitor.visitString((this.bitField0 & 32) != 0, this.actionUrl, (other.bitField0 & 32) != 0, other.actionUrl);
                this.actionSource = visitor.visitInt((this.bitField0 & 64) != 0, this.actionSource, (other.bitField0 & 64) != 0, other.actionSource);
                // A merge ORs the presence bits, so a field set in either message stays present;
                // other visitors leave the bits as they were.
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
                        // Tag 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                        // (2<<3|2), 24 is field 3 as a varint, and so on up to 56 for field 7 as a
                        // varint.
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.id = input.readInt32();
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            this.message = input.readString();
                            this.bitField0 |= 2;
                        } else if (tag == 24) {
                            // readBool reads a varint, so any non-zero value reads as true.
                            this.negativeButton = input.readBool();
                            this.bitField0 |= 4;
                        } else if (tag == 34) {
                            this.negativeText = input.readString();
                            this.bitField0 |= 8;
                        } else if (tag == 42) {
                            this.positiveText = input.readString();
                            this.bitField0 |= 16;
                        } else if (tag == 50) {
                            this.actionUrl = input.readString();
                            this.bitField0 |= 32;
                        } else if (tag == 56) {
                            this.actionSource = input.readInt32();
                            this.bitField0 |= 64;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels in the exception for callers that want
                        // what was read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O failure becomes an InvalidProtocolBufferException, so both kinds
                        // of failure look the same to callers.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Checked twice so that only one parser is built even when threads race here.
                if (PARSER == null) {
                    synchronized (DialogTarget.class) {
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
            output.writeInt32(1, this.id);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeString(2, this.message);
        }
        if ((this.bitField0 & 4) != 0) {
            // A false sent by the server is written back too, because the bit, not the value,
            // decides.
            output.writeBool(3, this.negativeButton);
        }
        if ((this.bitField0 & 8) != 0) {
            output.writeString(4, this.negativeText);
        }
        if ((this.bitField0 & 16) != 0) {
            output.writeString(5, this.positiveText);
        }
        if ((this.bitField0 & 32) != 0) {
            output.writeString(6, this.actionUrl);
        }
        if ((this.bitField0 & 64) != 0) {
            output.writeInt32(7, this.actionSource);
        }
        // Unknown fields follow the known ones.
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
        // Each branch mirrors one in writeTo. An id of 5 costs 2 bytes (tag 8 and one varint
        // byte), and a message "Hi" costs 4.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.id);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeStringSize(2, this.message);
        }
        if ((this.bitField0 & 4) != 0) {
            size += CodedOutputStream.computeBoolSize(3, this.negativeButton);
        }
        if ((this.bitField0 & 8) != 0) {
            size += CodedOutputStream.computeStringSize(4, this.negativeText);
        }
        if ((this.bitField0 & 16) != 0) {
            size += CodedOutputStream.computeStringSize(5, this.positiveText);
        }
        if ((this.bitField0 & 32) != 0) {
            size += CodedOutputStream.computeStringSize(6, this.actionUrl);
        }
        if ((this.bitField0 & 64) != 0) {
            // A negative actionSource is encoded as a ten-byte varint, so it costs 11 bytes here.
            size += CodedOutputStream.computeInt32Size(7, this.actionSource);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

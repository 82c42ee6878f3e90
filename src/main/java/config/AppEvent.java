/*
 * Holds one app event as a protocol buffer message with eight optional fields, each backed by a
 * bit in bitField0 that records whether it was set. Values enter only through the package-private
 * static setters, which AppEventBuilder calls on its own copy, or through the parse branch of
 * dynamicMethod. writeTo and getSerializedSize walk the same fields in the same order and emit
 * only those whose bit is set. So a field set to its default still goes on the wire, while an
 * untouched one does not. parser() and newBuilder() both start from the shared, frozen
 * defaultInstance.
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
 * An app event sent with action "ev" (a click, install, removal or expiry of a promoted app).
 */
public final class AppEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message, frozen in the static block below, so every change must go through a
     * copy, as the builder's copyOnWrite makes.
     */
    static final AppEvent defaultInstance = new AppEvent();
    /**
     * Created lazily by the parser case of dynamicMethod; volatile so the double-checked lock
     * publishes a fully built parser.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 name, 2 type, 4 elapsedTime, 8 timestamp, 16 label, 32 value, 64 flag, 128
     * installTime.
     */
    int bitField0;
    /**
     * Fields start at the wire defaults, so a getter on an unset field returns "" or 0 rather than
     * null.
     */
    String name = "";
    int type = 0;
    long elapsedTime = 0L;
    long timestamp = 0L;
    String label = "";
    String value = "";
    boolean flag = false;
    long installTime = 0L;

    static {
        defaultInstance.makeImmutable();
    }

    private AppEvent() {
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * The cast relies on the builder case of dynamicMethod returning an AppEventBuilder.
     */
    public static AppEventBuilder newBuilder() {
        return (AppEventBuilder) defaultInstance.toBuilder();
    }

    public final String getName() {
        return this.name;
    }

    static void setName(AppEvent message, String value) {
        // getClass() on a null string throws NullPointerException before the bit or field changes,
        // so a null name leaves the message untouched.
        value.getClass();
        message.bitField0 |= 1;
        message.name = value;
    }

    public final int getType() {
        return this.type;
    }

    static void setType(AppEvent message, int value) {
        // Setting 0 still marks the field present, so writeTo emits field 2 with the value 0.
        message.bitField0 |= 2;
        message.type = value;
    }

    static void setElapsedTime(AppEvent message, long value) {
        message.bitField0 |= 4;
        message.elapsedTime = value;
    }

    static void setTimestamp(AppEvent message, long value) {
        message.bitField0 |= 8;
        message.timestamp = value;
    }

    static void setLabel(AppEvent message, String value) {
        value.getClass();
        message.bitField0 |= 16;
        message.label = value;
    }

    static void setValue(AppEvent message, String value) {
        value.getClass();
        message.bitField0 |= 32;
        message.value = value;
    }

    static void setFlag(AppEvent message, boolean value) {
        // Setting false also sets bit 64, so a false flag is still written as field 7.
        message.bitField0 |= 64;
        message.flag = value;
    }

    static void setInstallTime(AppEvent message, long value) {
        // installTime has its own bit and field number 8, apart from the string value in field 6.
        message.bitField0 |= 128;
        message.installTime = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // DynamicSwitchMap's table turns the MethodToInvoke ordinal into these case numbers, so
        // the table and the cases must stay in step.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new AppEvent();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new AppEventBuilder(0);
            case 5:
                // Each field passes both presence bits and both values, so the visitor can pick
                // the result per field.
                Visitor visitor = (Visitor) arg0;
                AppEvent other = (AppEvent) arg1;
                this.name = visitor.visitString((this.bitField0 & 1) != 0, this.name, (other.bitField0 & 1) != 0, other.name);
                this.type = visitor.visitInt((this.bitField0 & 2) != 0, this.type, (other.bitField0 & 2) != 0, other.type);
                this.elapsedTime = visitor.visitLong((this.bitField0 & 4) != 0, this.elapsedTime, (other.bitField0 & 4) != 0, other.elapsedTime);
                this.timestamp = visitor.visitLong((this.bitField0 & 8) != 0, this.timestamp, (other.bitField0 & 8) != 0, other.timestamp);
                this.label = visitor.visitString((this.bitField0 & 16) != 0, this.label, (other.bitField0 & 16) != 0, other.label);
                this.value = visitor.visitString((this.bitField0 & 32) != 0, this.value, (other.bitField0 & 32) != 0, other.value);
                this.flag = visitor.visitBoolean((this.bitField0 & 64) != 0, this.flag, (other.bitField0 & 64) != 0, other.flag);
                this.installTime = visitor.visitLong((this.bitField0 & 128) != 0, this.installTime, (other.bitField0 & 128) != 0, other.installTime);
                // Only a merge also ORs in the other message's presence bits; any other visitor
                // leaves this message's bits as they were.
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
                        // A tag is the field number shifted left three bits plus the wire type.
                        // For example, tag 10 is field 1 (1<<3) with type 2, a length-delimited
                        // string, and tag 16 is field 2 with type 0, a varint.
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name = input.readString();
                            this.bitField0 |= 1;
                        } else if (tag == 16) {
                            this.type = input.readInt32();
                            this.bitField0 |= 2;
                        } else if (tag == 24) {
                            this.elapsedTime = input.readInt64();
                            this.bitField0 |= 4;
                        } else if (tag == 32) {
                            this.timestamp = input.readInt64();
                            this.bitField0 |= 8;
                        } else if (tag == 42) {
                            this.label = input.readString();
                            this.bitField0 |= 16;
                        } else if (tag == 50) {
                            this.value = input.readString();
                            this.bitField0 |= 32;
                        } else if (tag == 56) {
                            this.flag = input.readBool();
                            this.bitField0 |= 64;
                        } else if (tag == 64) {
                            this.installTime = input.readInt64();
                            this.bitField0 |= 128;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels inside the exception, so a caller can
                        // see what was read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is rewrapped as InvalidProtocolBufferException, so
                        // both kinds of failure reach the caller in the same shape.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After parsing, control falls through to the final return of defaultInstance, as
                // it does for the empty case 7.
                break;
            case 7:
                break;
            case 8:
                // The unlocked test skips the monitor once PARSER exists, and the second test
                // under the lock stops two racing threads from each creating one.
                if (PARSER == null) {
                    synchronized (AppEvent.class) {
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
            output.writeString(1, this.name);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeInt32(2, this.type);
        }
        if ((this.bitField0 & 4) != 0) {
            output.writeInt64(3, this.elapsedTime);
        }
        if ((this.bitField0 & 8) != 0) {
            output.writeInt64(4, this.timestamp);
        }
        if ((this.bitField0 & 16) != 0) {
            output.writeString(5, this.label);
        }
        if ((this.bitField0 & 32) != 0) {
            output.writeString(6, this.value);
        }
        if ((this.bitField0 & 64) != 0) {
            output.writeBool(7, this.flag);
        }
        if ((this.bitField0 & 128) != 0) {
            output.writeInt64(8, this.installTime);
        }
        // Unknown fields go last, after the known ones in field-number order.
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
        // Must test the same bits as writeTo. For example, a name of "click" adds 1 tag byte, 1
        // length byte and 5 data bytes, 7 in all.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeStringSize(1, this.name);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.type);
        }
        if ((this.bitField0 & 4) != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.elapsedTime);
        }
        if ((this.bitField0 & 8) != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.timestamp);
        }
        if ((this.bitField0 & 16) != 0) {
            size += CodedOutputStream.computeStringSize(5, this.label);
        }
        if ((this.bitField0 & 32) != 0) {
            size += CodedOutputStream.computeStringSize(6, this.value);
        }
        if ((this.bitField0 & 64) != 0) {
            // A bool always costs 2 bytes: one for tag 56 and one for the value.
            size += CodedOutputStream.computeBoolSize(7, this.flag);
        }
        if ((this.bitField0 & 128) != 0) {
            size += CodedOutputStream.computeInt64Size(8, this.installTime);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

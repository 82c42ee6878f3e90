/*
 * Holds a protobuf-lite message with an optional int width (field 2), an int height (field 3) and
 * a string label (field 4). Their presence bits in bitField0_ are 1, 2 and 4. ValueMessageBuilder
 * sets height and label through the package-level static setters, while width has no setter and
 * changes only through parsing or merging. dynamicMethod carries out the library's create, merge,
 * parse and parser-lookup operations. getSerializedSize and writeTo emit the set fields in field
 * order, then unknown fields. Field number 1 is not read here, so data for it ends up in
 * unknownFields.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class ValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Bit 1 is width, bit 2 is height and bit 4 is label. writeTo and getSerializedSize skip any
     * field whose bit is clear.
     */
    int bitField0_;
    String label = "";
    /**
     * Private and without a setter, so only parsing (tag 16) or a merge assigns it.
     */
    private int width;
    int height;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ValueMessage() {
    }

    public static ValueMessageBuilder newBuilder() {
        // Starts from the empty default, so the builder reports no fields present until a setter
        // runs.
        return (ValueMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    static void setHeight(ValueMessage valueMessage, int height) {
        valueMessage.bitField0_ |= 2;
        valueMessage.height = height;
    }

    static void setLabel(ValueMessage valueMessage, String label) {
        // getClass() throws NullPointerException on a null label before the presence bit is set.
        label.getClass();
        valueMessage.bitField0_ |= 4;
        valueMessage.label = label;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean done = false;
        // Ordinals map through DynamicSwitchMap. An unmapped ordinal (0) reaches default and
        // throws.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
            case 1:
                return new ValueMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Nothing needs freezing, because every field is a scalar or a string.
                return null;
            case 4:
                return new ValueMessageBuilder(0);
            case 5: {
                Visitor visitor = (Visitor) obj;
                ValueMessage valueMessage = (ValueMessage) obj2;
                boolean hasWidth = (this.bitField0_ & 1) == 1;
                boolean otherHasWidth = (valueMessage.bitField0_ & 1) == 1;
                // visitInt and visitString both take flag, value, flag, value.
                this.width = visitor.visitInt(hasWidth, this.width, otherHasWidth, valueMessage.width);
                boolean hasHeight = (this.bitField0_ & 2) == 2;
                boolean otherHasHeight = (valueMessage.bitField0_ & 2) == 2;
                this.height = visitor.visitInt(hasHeight, this.height, otherHasHeight, valueMessage.height);
                boolean hasLabel = (this.bitField0_ & 4) == 4;
                boolean otherHasLabel = (valueMessage.bitField0_ & 4) == 4;
                this.label = visitor.visitString(hasLabel, this.label, otherHasLabel, valueMessage.label);
                // Only a merge copies presence; for example this 0b001 merged with other 0b110
                // becomes 0b111, so all three fields count as set.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= valueMessage.bitField0_;
                }
                return this;
            }
            case 6: {
                CodedInputStream dataReader = (CodedInputStream) obj;
                while (!done) {
                    try {
                        // Zero means end of input. Tags are the field number times 8 plus the wire
                        // type: 16 is field 2 varint, 24 is field 3 varint and 34 is field 4
                        // length-delimited.
                        int tag = dataReader.readTag();
                        if (tag != 0) {
                            if (tag == 16) {
                                this.bitField0_ |= 1;
                                this.width = dataReader.readInt32();
                                continue;
                            }
                            if (tag == 24) {
                                this.bitField0_ |= 2;
                                this.height = dataReader.readInt32();
                                continue;
                            }
                            if (tag == 34) {
                                String s = dataReader.readString();
                                this.bitField0_ |= 4;
                                this.label = s;
                                continue;
                            }
                            // Any other tag is kept in unknownFields and re-emitted by writeTo. A
                            // false return ends the loop just as tag 0 does.
                            if (parseUnknownField(tag, dataReader)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e2) {
                        // The partial message is attached so that callers can see what was read.
                        // Both branches wrap the error in RuntimeException because dynamicMethod
                        // declares no checked exceptions.
                        e2.setUnfinishedMessage(this);
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(e.getMessage());
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // Leaves through the final return of DEFAULT_INSTANCE; the parsed values remain in
                // this.
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (ValueMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 is the cached result of an earlier call.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int fieldsSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: width 300 costs computeInt32Size(2, 300), which is 1 tag byte plus 2 varint
            // bytes, or 3. A negative width costs 11, because int32 negatives encode as 10-byte
            // varints.
            fieldsSize = 0 + CodedOutputStream.computeInt32Size(2, this.width);
        }
        if ((this.bitField0_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeInt32Size(3, this.height);
        }
        if ((this.bitField0_ & 4) == 4) {
            fieldsSize += CodedOutputStream.computeStringSize(4, this.label);
        }
        int size = this.unknownFields.getSerializedSize() + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream dataWriter) throws IOException {
        // Writes in the same order and with the same field numbers that getSerializedSize counts,
        // so the size and the bytes stay consistent.
        if ((this.bitField0_ & 1) == 1) {
            dataWriter.writeInt32(2, this.width);
        }
        if ((this.bitField0_ & 2) == 2) {
            dataWriter.writeInt32(3, this.height);
        }
        if ((this.bitField0_ & 4) == 4) {
            dataWriter.writeString(4, this.label);
        }
        unknownFields.writeTo(dataWriter);
    }
}

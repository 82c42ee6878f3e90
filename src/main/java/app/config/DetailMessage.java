/*
 * Holds a protobuf-lite message with four optional fields: an int count, a long timestamp, and
 * name and label strings. bitField0_ records which of them are set, one bit per field.
 * DetailMessageBuilder fills a message by calling copyOnWrite and then the package-level static
 * setters, each of which sets both the value and its bit. The library runs creation, merging,
 * parsing and parser lookup through dynamicMethod, and DynamicSwitchMap turns each requested
 * operation into a case number from 1 to 8. getSerializedSize and writeTo emit only fields whose
 * bit is set, in field order 3, 4, 5, 6, followed by any unknown fields kept from parsing.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class DetailMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance. Builders start from it, parser() is derived from it, and
     * dynamicMethod returns it for lookups and after parsing. The static block below freezes it.
     */
    static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();
    /**
     * Created lazily in dynamicMethod case 8. volatile lets the double-checked lock publish a
     * fully built parser to other threads.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits are 1 for count, 2 for timestamp, 4 for name and 8 for label. A field is
     * written only when its bit is set, so an explicitly set 0 or "" still goes on the wire.
     */
    int bitField0_;
    int count;
    String label = "";
    String name = "";
    long timestamp;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private DetailMessage() {
    }

    static void setCount(DetailMessage detailMessage, int count) {
        detailMessage.bitField0_ |= 1;
        detailMessage.count = count;
    }

    static void setTimestamp(DetailMessage detailMessage, long timestamp) {
        detailMessage.bitField0_ |= 2;
        detailMessage.timestamp = timestamp;
    }

    static void setName(DetailMessage detailMessage, String name) {
        // getClass() throws NullPointerException on a null name before bitField0_ changes, so a
        // failed call leaves the message as it was.
        name.getClass();
        detailMessage.bitField0_ |= 4;
        detailMessage.name = name;
    }

    static void setLabel(DetailMessage detailMessage, String label) {
        // Same null check as setName: a null label throws before any state changes.
        label.getClass();
        detailMessage.bitField0_ |= 8;
        detailMessage.label = label;
    }

    /**
     * Starts from the empty default, so the new builder reports no fields present until a setter
     * runs.
     */
    public static DetailMessageBuilder newBuilder() {
        return (DetailMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean done = false;
        // The library's operation ordinal is translated through DynamicSwitchMap. An ordinal that
        // maps to 0 there reaches default and throws UnsupportedOperationException.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
            case 1:
                return new DetailMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Nothing needs freezing, because every field is a scalar or a string.
                return null;
            case 4:
                return new DetailMessageBuilder(0);
            case 5: {
                Visitor visitor = (Visitor) obj;
                DetailMessage detailMessage = (DetailMessage) obj2;
                // For each field the visitor weighs both messages' presence bits and values, and
                // its return value replaces this message's field.
                boolean hasCount = (this.bitField0_ & 1) == 1;
                boolean otherHasCount = (detailMessage.bitField0_ & 1) == 1;
                this.count = visitor.visitInt(hasCount, this.count, otherHasCount, detailMessage.count);
                boolean hasTimestamp = (this.bitField0_ & 2) == 2;
                boolean otherHasTimestamp = (detailMessage.bitField0_ & 2) == 2;
                // Like visitInt above, visitLong and visitString take each flag before its value.
                this.timestamp = visitor.visitLong(hasTimestamp, this.timestamp, otherHasTimestamp, detailMessage.timestamp);
                boolean hasName = (this.bitField0_ & 4) == 4;
                boolean otherHasName = (detailMessage.bitField0_ & 4) == 4;
                this.name = visitor.visitString(hasName, this.name, otherHasName, detailMessage.name);
                boolean hasLabel = (this.bitField0_ & 8) == 8;
                boolean otherHasLabel = (detailMessage.bitField0_ & 8) == 8;
                this.label = visitor.visitString(hasLabel, this.label, otherHasLabel, detailMessage.label);
                // Only a merge copies presence. OR-ing the bits marks every field set in either
                // message; for example 0b0011 | 0b1100 gives 0b1111. Any other visitor leaves
                // bitField0_ unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= detailMessage.bitField0_;
                }
                return this;
            }
            case 6: {
                CodedInputStream dataReader = (CodedInputStream) obj;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop. Each tag is the
                        // field number times 8 plus the wire type: 24 is field 3 varint, 32 is
                        // field 4 varint, 42 is field 5 length-delimited and 50 is field 6
                        // length-delimited. These match the field numbers used in writeTo.
                        int tag = dataReader.readTag();
                        if (tag != 0) {
                            if (tag == 24) {
                                this.bitField0_ |= 1;
                                this.count = dataReader.readInt32();
                                continue;
                            }
                            if (tag == 32) {
                                this.bitField0_ |= 2;
                                this.timestamp = dataReader.readInt64();
                                continue;
                            }
                            if (tag == 42) {
                                String s = dataReader.readString();
                                this.bitField0_ |= 4;
                                this.name = s;
                                continue;
                            }
                            if (tag == 50) {
                                String s2 = dataReader.readString();
                                this.bitField0_ |= 8;
                                this.label = s2;
                                continue;
                            }
                            // Unrecognized tags are kept in unknownFields so that writeTo can
                            // re-emit them. A false return stops parsing just as tag 0 does.
                            if (parseUnknownField(tag, dataReader)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e2) {
                        // Attaching this lets callers recover the fields read before the failure.
                        // The checked exception is wrapped because dynamicMethod declares none.
                        e2.setUnfinishedMessage(this);
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(e.getMessage());
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // Leaves through the final return of DEFAULT_INSTANCE. The parsed values live in
                // this, not in the returned object.
                break;
            }
            case 7:
                // Case 7 also exits through the final return of DEFAULT_INSTANCE.
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (DetailMessage.class) {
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

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned as cached.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int labelSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Worked size: count 5 alone costs computeInt32Size(3, 5), which is 1 tag byte plus 1
            // varint byte, or 2. Adding name "ab" costs 1 tag byte, 1 length byte and 2 data
            // bytes, for a total of 6 before unknown fields. A negative count takes 11 bytes,
            // because int32 negatives encode as 10-byte varints.
            i = 0 + CodedOutputStream.computeInt32Size(3, this.count);
        } else {
            i = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeInt64Size(4, this.timestamp);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeStringSize(5, this.name);
        }
        if ((this.bitField0_ & 8) == 8) {
            labelSize = CodedOutputStream.computeStringSize(6, this.label);
        }
        int size = this.unknownFields.getSerializedSize() + i + labelSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream dataWriter) throws IOException {
        // The write order and field numbers must match getSerializedSize, or the computed size and
        // the bytes written would disagree.
        if ((this.bitField0_ & 1) == 1) {
            dataWriter.writeInt32(3, this.count);
        }
        if ((this.bitField0_ & 2) == 2) {
            dataWriter.writeInt64(4, this.timestamp);
        }
        if ((this.bitField0_ & 4) == 4) {
            dataWriter.writeString(5, this.name);
        }
        if ((this.bitField0_ & 8) == 8) {
            dataWriter.writeString(6, this.label);
        }
        unknownFields.writeTo(dataWriter);
    }
}

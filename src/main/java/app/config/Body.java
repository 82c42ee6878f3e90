/*
 * Protocol-buffer lite message with five optional fields: timestamp (1, int64), count (2, int32),
 * name (3, string), tag (4, string) and level (5, int32). Each field owns one bit of bitField0.
 * The static setters, the stream parser and the merge set these bits, and writeTo and
 * getSerializedSize emit only fields whose bit is on, in field order. The runtime reaches
 * creation, merging, parsing and the shared parser through dynamicMethod. The default instance is
 * frozen at class load, and newBuilder starts from it.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The body of an update request; BodyBuilder sets its fields.
 */
public final class Body extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Body DEFAULT_INSTANCE = new Body();
    /**
     * Created on first request in case 8. volatile lets the double-checked creation publish it
     * fully built.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 for timestamp, 2 for count, 4 for name, 8 for tag and 16 for level.
     */
    int bitField0;
    long timestamp = 0L;
    int count = 0;
    String name = "";
    String tag = "";
    int level = 0;

    static {
        // Frozen at class load, so the default shared by every empty Body cannot be changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Body() {
    }

    public static Body getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static BodyBuilder newBuilder() {
        return (BodyBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    static void setTimestamp(Body message, long value) {
        // Setting the bit marks the field as set, so a timestamp of 0 is still written.
        message.bitField0 |= 1;
        message.timestamp = value;
    }

    static void setCount(Body message, int value) {
        message.bitField0 |= 2;
        message.count = value;
    }

    static void setName(Body message, String value) {
        // getClass() throws NullPointerException on a null name before the bit or the field
        // changes, so a failed call leaves the message as it was.
        value.getClass();
        message.bitField0 |= 4;
        message.name = value;
    }

    static void setTag(Body message, String value) {
        // This is the same null check as in setName: a null tag throws and changes nothing.
        value.getClass();
        message.bitField0 |= 8;
        message.tag = value;
    }

    static void setLevel(Body message, int value) {
        message.bitField0 |= 16;
        message.level = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Case 1 makes a new empty message, 2 and 7 give the default instance, 3 returns null, 4
        // makes a builder, 5 merges another message field by field, 6 parses a stream into this
        // message, and 8 returns the shared parser.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new Body();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new BodyBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Body other = (Body) arg1;
                // Each field takes its value according to both presence bits. A plain merge then
                // ORs in the bits of other, so fields set there count as set here.
                this.timestamp = visitor.visitLong((this.bitField0 & 1) != 0, this.timestamp, (other.bitField0 & 1) != 0, other.timestamp);
                this.count = visitor.visitInt((this.bitField0 & 2) != 0, this.count, (other.bitField0 & 2) != 0, other.count);
                this.name = visitor.visitString((this.bitField0 & 4) != 0, this.name, (other.bitField0 & 4) != 0, other.name);
                this.tag = visitor.visitString((this.bitField0 & 8) != 0, this.tag, (other.bitField0 & 8) != 0, other.tag);
                this.level = visitor.visitInt((this.bitField0 & 16) != 0, this.level, (other.bitField0 & 16) != 0, other.level);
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
                        // The local tag holds the wire tag, so the message's own tag field is
                        // reached only as this.tag in this loop.
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // 8 is (1 << 3) | 0: field 1 as a varint, the timestamp.
                            this.timestamp = input.readInt64();
                            this.bitField0 |= 1;
                        } else if (tag == 16) {
                            // 16 is (2 << 3) | 0: field 2 as a varint, the count.
                            this.count = input.readInt32();
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            // 26 is (3 << 3) | 2: field 3, length-delimited, the name as UTF-8
                            // text.
                            this.name = input.readString();
                            this.bitField0 |= 4;
                        } else if (tag == 34) {
                            // 34 is (4 << 3) | 2: field 4, length-delimited, the tag.
                            this.tag = input.readString();
                            this.bitField0 |= 8;
                        } else if (tag == 40) {
                            // 40 is (5 << 3) | 0: field 5 as a varint, the level.
                            this.level = input.readInt32();
                            this.bitField0 |= 16;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures surface unchecked, with the partly filled message attached to
                        // the cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // A finished parse falls through to the end and returns the default instance, as
                // case 7 does.
                break;
            case 7:
                break;
            case 8:
                // The lock is taken only while PARSER is still null.
                if (PARSER == null) {
                    synchronized (Body.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any case number not listed above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order and only when their bit is set, so an unset field
        // costs nothing.
        if ((this.bitField0 & 1) != 0) {
            output.writeInt64(1, this.timestamp);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeInt32(2, this.count);
        }
        if ((this.bitField0 & 4) != 0) {
            output.writeString(3, this.name);
        }
        if ((this.bitField0 & 8) != 0) {
            output.writeString(4, this.tag);
        }
        if ((this.bitField0 & 16) != 0) {
            output.writeInt32(5, this.level);
        }
        // Fields that were parsed but are unknown to this class are written back after the known
        // ones.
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
        // For example, timestamp 1000, count 5 and name "ab" cost 1+2, 1+1 and 1+1+2 bytes, 9 in
        // all. A negative count or level takes a tag byte plus ten varint bytes.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count);
        }
        if ((this.bitField0 & 4) != 0) {
            size += CodedOutputStream.computeStringSize(3, this.name);
        }
        if ((this.bitField0 & 8) != 0) {
            size += CodedOutputStream.computeStringSize(4, this.tag);
        }
        if ((this.bitField0 & 16) != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.level);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

/*
 * Holds one protobuf-lite message made of scalar, string and bytes fields plus two repeated
 * fields, with a bit in bitField for each optional field that is set. The lite runtime calls
 * dynamicMethod as its single entry point to create instances, make them immutable, create
 * builders, merge or compare through a visitor, parse from a CodedInputStream and hand out a
 * shared parser. getSerializedSize and writeTo walk the same fields in the same field-number order
 * with the same presence checks, so the computed size matches the bytes written. MessageBuilder
 * changes instances through the package-private fields.
 */
package data.message;

import app.config.DynamicSwitchMap;
import java.io.IOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class Message extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on first request in dynamicMethod. It is volatile so that, after the double-checked
     * lock, other threads see a fully built parser.
     */
    private static volatile Parser PARSER;
    /**
     * Immutable prototype built in the static initializer. Builders, parseFrom and the parser all
     * start from it.
     */
    static final Message DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 priority, 2 name, 4 payload, 8 extra, 16 timestamp, 32 mode, 64 deadline,
     * 128 enabled, 256 description, 512 visible, 1024 active, 2048 to 32768 tagOne to tagFive,
     * 65536 count, 131072 tagSeven. A field whose bit is clear is neither sized nor written.
     */
    int bitField;
    private long deadline;
    private boolean enabled;
    private boolean visible;
    private boolean active;
    /**
     * Repeated field 19. It starts as the shared empty list, and parsing copies it into a
     * modifiable list before the first add.
     */
    private IntList codes;
    private int count;
    /**
     * Repeated bytes field 20. It is copied before the first add in the same way as codes.
     */
    private ProtobufList entries;
    private int priority;
    long timestamp;
    int mode;
    String name;
    private String description;
    ByteString payload;
    private String tagOne;
    private String tagTwo;
    private String tagThree;
    private String tagFour;
    private String tagFive;
    private String tagSeven;
    private ByteString extra;

    /**
     * Defaults are empty strings, ByteString.EMPTY and mode 1 rather than 0. None of these
     * defaults sets a presence bit.
     */
    private Message() {
        this.name = "";
        ByteString empty = ByteString.EMPTY;
        this.payload = empty;
        this.extra = empty;
        this.mode = 1;
        this.description = "";
        this.tagOne = "";
        this.tagTwo = "";
        this.tagThree = "";
        this.tagFour = "";
        this.tagFive = "";
        this.tagSeven = "";
        this.codes = GeneratedMessageLite.emptyIntList();
        this.entries = GeneratedMessageLite.emptyProtobufList();
    }

    /**
     * The cast holds because the builder case of dynamicMethod returns a MessageBuilder.
     */
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Runs through the parse case of dynamicMethod, and malformed bytes throw
     * InvalidProtocolBufferException.
     */
    public static Message parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Message) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Label 0, which any ordinal left unmapped by the switch table gets, reaches the default
     * branch and throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object other, Object arg1) {
        // Case labels come from EnumSwitchMap.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new Message();
            case 2:
                return DEFAULT_INSTANCE;
            // Freezes both repeated fields so the instance can be shared unchanged, as
            // DEFAULT_INSTANCE is.
            case 3:
                this.codes.makeImmutable();
                this.entries.makeImmutable();
                return null;
            case 4:
                return new MessageBuilder(0);
            // Used both for merging and for comparing two messages. The visitor decides each
            // field's result from the two values and the two presence flags.
            case 5: {
                Visitor visitor = (Visitor) other;
                Message message = (Message) arg1;
                // visitInt, like the other visit calls, takes each presence flag before its value.
                this.priority = visitor.visitInt((this.bitField & 1) == 1, this.priority, (message.bitField & 1) == 1, message.priority);
                this.name = visitor.visitString((this.bitField & 2) == 2, this.name, (message.bitField & 2) == 2, message.name);
                this.payload = visitor.visitByteString((this.bitField & 4) == 4, this.payload, (message.bitField & 4) == 4, message.payload);
                this.extra = visitor.visitByteString((this.bitField & 8) == 8, this.extra, (message.bitField & 8) == 8, message.extra);
                this.timestamp = visitor.visitLong(hasTimestamp(), this.timestamp, message.hasTimestamp(), message.timestamp);
                this.mode = visitor.visitInt(hasMode(), this.mode, message.hasMode(), message.mode);
                this.deadline = visitor.visitLong((this.bitField & 64) == 64, this.deadline, (message.bitField & 64) == 64, message.deadline);
                this.enabled = visitor.visitBoolean((this.bitField & 128) == 128, this.enabled, (message.bitField & 128) == 128, message.enabled);
                this.description = visitor.visitString((this.bitField & 256) == 256, this.description, (message.bitField & 256) == 256, message.description);
                this.visible = visitor.visitBoolean((this.bitField & 512) == 512, this.visible, (message.bitField & 512) == 512, message.visible);
                this.active = visitor.visitBoolean((this.bitField & 1024) == 1024, this.active, (message.bitField & 1024) == 1024, message.active);
                this.tagOne = visitor.visitString((this.bitField & 2048) == 2048, this.tagOne, (message.bitField & 2048) == 2048, message.tagOne);
                this.tagTwo = visitor.visitString((this.bitField & 4096) == 4096, this.tagTwo, (message.bitField & 4096) == 4096, message.tagTwo);
                this.tagThree = visitor.visitString((this.bitField & 8192) == 8192, this.tagThree, (message.bitField & 8192) == 8192, message.tagThree);
                this.tagFour = visitor.visitString((this.bitField & 16384) == 16384, this.tagFour, (message.bitField & 16384) == 16384, message.tagFour);
                this.tagFive = visitor.visitString((this.bitField & 32768) == 32768, this.tagFive, (message.bitField & 32768) == 32768, message.tagFive);
                this.count = visitor.visitInt((this.bitField & 65536) == 65536, this.count, (message.bitField & 65536) == 65536, message.count);
                this.tagSeven = visitor.visitString((this.bitField & 131072) == 131072, this.tagSeven, (message.bitField & 131072) == 131072, message.tagSeven);
                // Repeated fields have no presence bits, so the visitor gets both lists whole.
                this.codes = visitor.visitIntList(this.codes, message.codes);
                this.entries = visitor.visitList(this.entries, message.entries);
                // Only a merge adds the other message's presence bits, so afterwards a field set
                // in either message counts as set. Other visitors leave bitField unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= message.bitField;
                }
                return this;
            }
            // Each tag is (field number << 3) | wire type. For example, 10 is field 1 with wire
            // type 2 (length-delimited), 48 is field 6 with wire type 0 (varint), and 0 means the
            // input has ended.
            case 6: {
                CodedInputStream codedInputStream = (CodedInputStream) other;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.bitField |= 2048;
                            this.tagOne = codedInputStream.readString();
                        } else if (tag == 18) {
                            this.bitField |= 4096;
                            this.tagTwo = codedInputStream.readString();
                        } else if (tag == 26) {
                            this.bitField |= 8192;
                            this.tagThree = codedInputStream.readString();
                        } else if (tag == 34) {
                            this.bitField |= 16384;
                            this.tagFour = codedInputStream.readString();
                        } else if (tag == 42) {
                            this.bitField |= 32768;
                            this.tagFive = codedInputStream.readString();
                        } else if (tag == 48) {
                            this.bitField |= 65536;
                            this.count = codedInputStream.readInt32();
                        } else if (tag == 58) {
                            this.bitField |= 131072;
                            this.tagSeven = codedInputStream.readString();
                        } else if (tag != 74) {
                            if (tag == 82) {
                                this.bitField |= 4;
                                this.payload = codedInputStream.readBytes();
                            } else if (tag == 88) {
                                this.bitField |= 16;
                                this.timestamp = codedInputStream.readInt64();
                            } else if (tag == 96) {
                                int value = codedInputStream.readInt32();
                                // Only mode 1 is known; other values are kept as unknown fields.
                                if (value != 1) {
                                    mergeVarintField(12, value);
                                } else {
                                    this.bitField |= 32;
                                    this.mode = value;
                                }
                            } else if (tag == 104) {
                                this.bitField |= 128;
                                this.enabled = codedInputStream.readBool();
                            } else if (tag == 114) {
                                this.bitField |= 256;
                                this.description = codedInputStream.readString();
                            } else if (tag == 120) {
                                this.bitField |= 512;
                                this.visible = codedInputStream.readBool();
                            } else if (tag == 130) {
                                this.bitField |= 8;
                                this.extra = codedInputStream.readBytes();
                            } else if (tag == 136) {
                                this.bitField |= 1024;
                                this.active = codedInputStream.readBool();
                            } else if (tag == 152) {
                                // Single unpacked element (tag 152). The list is copied first if
                                // it is still the immutable shared one.
                                if (!this.codes.isModifiable()) {
                                    this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                }
                                this.codes.addInt(codedInputStream.readInt32());
                            } else if (tag == 154) {
                                // Packed encoding of the codes list.
                                int limit = codedInputStream.pushLimit(codedInputStream.readInt32());
                                // Copying only when bytes remain keeps the shared empty list for
                                // an empty packed block. The length limit stops the loop at the
                                // end of the block, and popLimit restores the outer limit.
                                if (!this.codes.isModifiable() && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.codes.addInt(codedInputStream.readInt32());
                                }
                                codedInputStream.popLimit(limit);
                            } else if (tag != 162) {
                                if (tag == 168) {
                                    this.bitField |= 1;
                                    this.priority = codedInputStream.readInt32();
                                } else if (tag == 177) {
                                    this.bitField |= 64;
                                    this.deadline = codedInputStream.readFixed64();
                                } else if (!parseUnknownField(tag, codedInputStream)) {
                                    done = true;
                                }
                            } else if (!this.entries.isModifiable()) {
                                this.entries = GeneratedMessageLite.mutableCopy(this.entries);
                                this.entries.add(codedInputStream.readBytes());
                            } else {
                                this.entries.add(codedInputStream.readBytes());
                            }
                        } else {
                            this.bitField |= 2;
                            this.name = codedInputStream.readString();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain I/O failure becomes an InvalidProtocolBufferException with the
                        // same message before it is wrapped.
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(e.getMessage());
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked locking: the outer check skips the lock once the parser exists,
                // and the inner check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Message.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by the parse branch and by case 7, which return DEFAULT_INSTANCE rather than
        // this.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not yet computed; the total is cached in memoizedSerializedSize before
        // returning.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Fields are sized in field-number order, matching writeTo. computeStringSize counts the
        // tag, the length prefix and the UTF-8 bytes.
        if ((this.bitField & 2048) == 2048) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.tagOne);
        }
        if ((this.bitField & 4096) == 4096) {
            size += CodedOutputStream.computeStringSize(2, this.tagTwo);
        }
        if ((this.bitField & 8192) == 8192) {
            size += CodedOutputStream.computeStringSize(3, this.tagThree);
        }
        if ((this.bitField & 16384) == 16384) {
            size += CodedOutputStream.computeStringSize(4, this.tagFour);
        }
        if ((this.bitField & 32768) == 32768) {
            size += CodedOutputStream.computeStringSize(5, this.tagFive);
        }
        if ((this.bitField & 65536) == 65536) {
            size += CodedOutputStream.computeInt32Size(6, this.count);
        }
        if ((this.bitField & 131072) == 131072) {
            size += CodedOutputStream.computeStringSize(7, this.tagSeven);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeStringSize(9, this.name);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(10, this.payload);
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(11, this.timestamp);
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(12, this.mode);
        }
        if ((this.bitField & 128) == 128) {
            size += CodedOutputStream.computeBoolSize(13, this.enabled);
        }
        if ((this.bitField & 256) == 256) {
            size += CodedOutputStream.computeStringSize(14, this.description);
        }
        if ((this.bitField & 512) == 512) {
            size += CodedOutputStream.computeBoolSize(15, this.visible);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(16, this.extra);
        }
        if ((this.bitField & 1024) == 1024) {
            size += CodedOutputStream.computeBoolSize(17, this.active);
        }
        // Fields 19 and 20 each take a two-byte tag per element.
        int codesSize = 0;
        for (int i = 0; i < this.codes.size(); i++) {
            codesSize += CodedOutputStream.computeInt32SizeNoTag(this.codes.getInt(i));
        }
        // Field numbers above 15 need two tag bytes, hence size() * 2. A code of 300 costs 2 value
        // bytes plus 2 tag bytes, and a negative code takes 10 value bytes.
        int total = size + codesSize + (this.codes.size() * 2);
        int entriesSize = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            int length = ((ByteString) this.entries.get(i)).size();
            // Each entry costs its length varint plus its bytes. A 5-byte entry counts 1 + 5 here,
            // plus 2 more for its tag, so 8 in all.
            entriesSize += CodedOutputStream.computeUInt32SizeNoTag(length) + length;
        }
        total = total + entriesSize + (this.entries.size() * 2);
        if ((this.bitField & 1) == 1) {
            total += CodedOutputStream.computeInt32Size(21, this.priority);
        }
        if ((this.bitField & 64) == 64) {
            // A fixed64 value always takes 8 bytes after its tag, so field 22 costs 2 + 8 = 10.
            total += CodedOutputStream.computeTagSize(22) + 8;
        }
        // Unknown fields, such as mode values other than 1 kept during parsing, are added so the
        // size covers everything writeTo emits.
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = result;
        return result;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 16) == 16;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasMode() {
        return (this.bitField & 32) == 32;
    }

    // Unrecognized values fall back to 1.
    public final int getMode() {
        int known = this.mode == 1 ? 1 : 0;
        return known != 0 ? known : 1;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final int getCodeCount() {
        return this.codes.size();
    }

    /**
     * The list throws when index is outside 0 to getCodeCount() - 1.
     */
    public final int getCode(int index) {
        return this.codes.getInt(index);
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final ByteString getEntry(int index) {
        return (ByteString) this.entries.get(index);
    }

    /**
     * Writes the set fields in ascending field-number order, with one tag for each code element
     * rather than a packed block, and the unknown fields last. Any change here must be matched in
     * getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField & 2048) == 2048) {
            codedOutputStream.writeString(1, this.tagOne);
        }
        if ((this.bitField & 4096) == 4096) {
            codedOutputStream.writeString(2, this.tagTwo);
        }
        if ((this.bitField & 8192) == 8192) {
            codedOutputStream.writeString(3, this.tagThree);
        }
        if ((this.bitField & 16384) == 16384) {
            codedOutputStream.writeString(4, this.tagFour);
        }
        if ((this.bitField & 32768) == 32768) {
            codedOutputStream.writeString(5, this.tagFive);
        }
        if ((this.bitField & 65536) == 65536) {
            codedOutputStream.writeInt32(6, this.count);
        }
        if ((this.bitField & 131072) == 131072) {
            codedOutputStream.writeString(7, this.tagSeven);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeString(9, this.name);
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeBytes(10, this.payload);
        }
        if ((this.bitField & 16) == 16) {
            codedOutputStream.writeInt64(11, this.timestamp);
        }
        if ((this.bitField & 32) == 32) {
            codedOutputStream.writeInt32(12, this.mode);
        }
        if ((this.bitField & 128) == 128) {
            codedOutputStream.writeBool(13, this.enabled);
        }
        if ((this.bitField & 256) == 256) {
            codedOutputStream.writeString(14, this.description);
        }
        if ((this.bitField & 512) == 512) {
            codedOutputStream.writeBool(15, this.visible);
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeBytes(16, this.extra);
        }
        if ((this.bitField & 1024) == 1024) {
            codedOutputStream.writeBool(17, this.active);
        }
        for (int i = 0; i < this.codes.size(); i++) {
            codedOutputStream.writeInt32(19, this.codes.getInt(i));
        }
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutputStream.writeBytes(20, (ByteString) this.entries.get(i));
        }
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeInt32(21, this.priority);
        }
        if ((this.bitField & 64) == 64) {
            codedOutputStream.writeFixed64(22, this.deadline);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    static {
        // Runs once at class load. makeImmutable freezes the default instance so its shared uses
        // cannot modify it.
        Message message = new Message();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }
}

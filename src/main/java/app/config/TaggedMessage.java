/*
 * Holds a protobuf-lite message with an optional name (field 1), an optional long timestamp (field
 * 2) and a repeated list of string tags (field 3). bitField0_ tracks the two scalar fields (bit 1
 * for name, bit 2 for timestamp), while the list shows presence only through its size.
 * dynamicMethod handles creation, freezing, merging, parsing and parser lookup. getSerializedSize
 * and writeTo encode the same fields in field order, followed by unknown fields.
 * TaggedMessageBuilder has no setters, so the shown ways to fill a message are parsing and
 * merging.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class TaggedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final TaggedMessage DEFAULT_INSTANCE = new TaggedMessage();
    private static volatile DefaultInstanceBasedParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private long timestamp_;
    /**
     * Starts as the shared empty list, so it must be swapped for a mutable copy before any add, as
     * the parse loop does.
     */
    private ProtobufList tags_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private TaggedMessage() {
    }

    public static TaggedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int done = 0;
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
            case 1:
                return new TaggedMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes the tag list together with the message. This is why the parse loop
                // checks isModifiable before appending.
                this.tags_.makeImmutable();
                return null;
            case 4:
                return new TaggedMessageBuilder(0);
            case 5: {
                Visitor visitor = (Visitor) obj;
                TaggedMessage taggedMessage = (TaggedMessage) obj2;
                this.name_ = visitor.visitString((this.bitField0_ & 1) == 1, this.name_, (taggedMessage.bitField0_ & 1) == 1, taggedMessage.name_);
                this.timestamp_ = visitor.visitLong((this.bitField0_ & 2) == 2, this.timestamp_, (taggedMessage.bitField0_ & 2) == 2, taggedMessage.timestamp_);
                // visitList receives no presence flags. The visitor combines the two lists itself,
                // and its result replaces tags_.
                this.tags_ = visitor.visitList(this.tags_, taggedMessage.tags_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge keeps bits from both messages; for example 1 | 2 = 3 marks both
                    // name and timestamp as present.
                    this.bitField0_ = taggedMessage.bitField0_ | this.bitField0_;
                }
                return this;
            }
            case 6: {
                CodedInputStream dataReader = (CodedInputStream) obj;
                while (done == 0) {
                    try {
                        // Tags are the field number times 8 plus the wire type: 10 is field 1
                        // length-delimited, 16 is field 2 varint and 26 is field 3
                        // length-delimited. Each 26 appends one element, so repeated occurrences
                        // build the list in wire order.
                        int tag = dataReader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                String s = dataReader.readString();
                                this.bitField0_ |= 1;
                                this.name_ = s;
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.timestamp_ = dataReader.readInt64();
                                continue;
                            }
                            if (tag == 26) {
                                String s2 = dataReader.readString();
                                // The copy happens at most once per list, because afterwards
                                // isModifiable is true and later tags append directly.
                                if (!this.tags_.isModifiable()) {
                                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                }
                                this.tags_.add(s2);
                                continue;
                            }
                            // Unknown tags are stored in unknownFields. A false return ends the
                            // loop just as end of input (tag 0) does.
                            if (parseUnknownField(tag, dataReader)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e2) {
                        // The partly parsed message travels with the exception, wrapped unchecked.
                        // The IOException branch below produces the same form.
                        e2.setUnfinishedMessage(this);
                        throw new RuntimeException(e2);
                    } catch (IOException e) {
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(e.getMessage());
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // Leaves through the final return of DEFAULT_INSTANCE; the parsed results stay in
                // this.
                break;
            }
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (TaggedMessage.class) {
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

    public final String getName() {
        return this.name_;
    }

    @Override
    public final int getSerializedSize() {
        int fieldsSize;
        // -1 means the size has not been computed yet; after the first call the cached total is
        // reused.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0_ & 1) == 1) {
            fieldsSize = CodedOutputStream.computeStringSize(1, this.name_) + 0;
        } else {
            fieldsSize = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeInt64Size(2, this.timestamp_);
        }
        int tagsSize = 0;
        for (int i = 0; i < this.tags_.size(); i++) {
            // The NoTag sizes count only each element's length prefix and bytes. Tag bytes are
            // added separately below.
            tagsSize += CodedOutputStream.computeStringSizeNoTag((String) this.tags_.get(i));
        }
        // Field 3's tag, 26, fits in one varint byte, so each element adds exactly 1 tag byte.
        // Example: tags ["ab", "c"] give 3 + 2 = 5 from the loop plus 2 tag bytes, 7 in total.
        int size = this.tags_.size() * 1;
        int total = this.unknownFields.getSerializedSize() + size + fieldsSize + tagsSize;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream dataWriter) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            dataWriter.writeString(1, this.name_);
        }
        if ((this.bitField0_ & 2) == 2) {
            dataWriter.writeInt64(2, this.timestamp_);
        }
        // Each element is written with its own tag, not packed, which matches the one byte per
        // element counted in getSerializedSize.
        for (int i = 0; i < this.tags_.size(); i++) {
            dataWriter.writeString(3, (String) this.tags_.get(i));
        }
        unknownFields.writeTo(dataWriter);
    }
}

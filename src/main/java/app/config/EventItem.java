/*
 * Holds an optional title, body and active flag, and reads and writes them as protobuf fields 1, 2
 * and 4. dynamicMethod() dispatches the runtime's requests by case number. Case 6 parses tags into
 * fields and sets presence bits, which writeTo() and getSerializedSize() then check. Presence bits
 * are 1 for title, 2 for body and 4 for active, so field 3 has neither a member nor a bit.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class EventItem extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser PARSER;
    private int bitField0;
    /**
     * Both strings start empty in the constructor, so an absent field reads as an empty string
     * rather than null.
     */
    private String title_;
    private String body_;
    private boolean active_;
    /**
     * Frozen in the static block. It is the template for the parser in case 8 and the value
     * returned by cases 2, 6 and 7.
     */
    static final EventItem defaultInstance = new EventItem();

    private EventItem() {
        this.title_ = "";
        this.body_ = "";
    }

    static {
        defaultInstance.makeImmutable();
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getBody() {
        return this.body_;
    }

    public final boolean hasActive() {
        return (this.bitField0 & 4) == 4;
    }

    public final boolean isActive() {
        return this.active_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new EventItem();
            case 2:
                return defaultInstance;
            case 3:
                // There are no lists or nested messages here, so freezing has nothing to do.
                return null;
            case 4:
                return new EventItemBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                EventItem other = (EventItem) arg1;
                // Title and body have no has-methods, so their bits 1 and 2 are tested inline.
                this.title_ = visitor.visitString((this.bitField0 & 1) == 1, this.title_, (other.bitField0 & 1) == 1, other.title_);
                this.body_ = visitor.visitString((this.bitField0 & 2) == 2, this.body_, (other.bitField0 & 2) == 2, other.body_);
                this.active_ = visitor.visitBoolean(hasActive(), this.active_, other.hasActive(), other.active_);
                // Only a merge adopts the other message's bits. After merging, a field set on
                // either side counts as present.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 10 carries field 1, 18 carries field 2, and 32 carries field 4.
                            // Any other tag, field 3 included, goes to parseUnknownField().
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // The string is read before bit 1 is set, so if readString()
                                    // throws, field 1 stays marked absent.
                                    String title = input.readString();
                                    this.bitField0 |= 1;
                                    this.title_ = title;
                                } else if (tag == 18) {
                                    String body = input.readString();
                                    this.bitField0 |= 2;
                                    this.body_ = body;
                                } else if (tag == 32) {
                                    this.bitField0 |= 4;
                                    this.active_ = input.readBool();
                                } else if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Both failure paths leave as RuntimeException carrying this partly
                            // read message.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e2) {
                        InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage());
                        parseException.setUnfinishedMessage(this);
                        throw new RuntimeException(parseException);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the second test under the class lock stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (EventItem.class) {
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
        // Only fields whose bit is set are written, in field-number order, with the unknown-field
        // bytes last.
        if ((this.bitField0 & 1) == 1) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeString(2, this.body_);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBool(4, this.active_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // A value of -1 means the size has not been computed yet.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutputStream.computeStringSize(1, this.title_) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.body_);
        }
        if ((this.bitField0 & 4) == 4) {
            // A set active flag adds 2 bytes: one tag byte for field 4 and one value byte.
            size += CodedOutputStream.computeBoolSize(4, this.active_);
        }
        // The cached total includes unknown fields, so a later call returns it without
        // recomputing.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }
}

/*
 * Holds two lists of EventItem messages and three optional booleans, and converts them to and from
 * the protobuf wire format. dynamicMethod() is the one entry point the protobuf lite runtime calls
 * to create, freeze, merge and parse messages and to look up the parser, and it picks the action
 * by a case number looked up from the requested method. Parsing in case 6 fills the lists and sets
 * presence bits in bitField0. writeTo() and getSerializedSize() then read the same bits and lists
 * to emit fields 1 to 5. The shared defaultInstance is frozen when the class loads and is the
 * template for the parser.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class EventBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Case 8 creates this lazily under double-checked locking. Because the field is volatile, a
     * thread that sees it non-null also sees the fully built parser.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits are 1 for enabled (field 3), 2 for archived (field 4) and 4 for muted (field
     * 5). The lists have no bit, since an empty list means absent.
     */
    private int bitField0;
    private boolean enabled_;
    private boolean archived_;
    private boolean muted_;
    /**
     * Both lists start as the library's shared empty list, which cannot be modified. Case 6 swaps
     * in a mutable copy before the first add, and case 3 freezes the lists again.
     */
    private ProtobufList events_ = GeneratedMessageLite.emptyProtobufList();
    private ProtobufList pendingEvents_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Static initializers run in text order, so this object is built before the static block below
     * calls makeImmutable() on it.
     */
    static final EventBatch defaultInstance = new EventBatch();

    private EventBatch() {
    }

    static {
        defaultInstance.makeImmutable();
    }

    public static EventBatch getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public final ProtobufList getEvents() {
        return this.events_;
    }

    public final int getEventsCount() {
        return this.events_.size();
    }

    public final ProtobufList getPendingEvents() {
        return this.pendingEvents_;
    }

    public final int getPendingEventsCount() {
        return this.pendingEvents_.size();
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 1) == 1;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasArchived() {
        return (this.bitField0 & 2) == 2;
    }

    public final boolean getArchived() {
        return this.archived_;
    }

    public final boolean getMuted() {
        return this.muted_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The method's ordinal is translated through DynamicSwitchMap.methodToInvokeOrdinal into
        // the local case numbers 1 to 8. Any other result throws UnsupportedOperationException.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new EventBatch();
            case 2:
                return defaultInstance;
            case 3:
                // After freezing, add() on these lists fails, so a later parse must copy them
                // first.
                this.events_.makeImmutable();
                this.pendingEvents_.makeImmutable();
                return null;
            case 4:
                return new EventBatchBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                EventBatch other = (EventBatch) arg1;
                // Lists go to visitList() without presence flags, since a repeated field has none. The
                // booleans go to visitBoolean() with both sides' flags.
                this.events_ = visitor.visitList(this.events_, other.events_);
                this.pendingEvents_ = visitor.visitList(this.pendingEvents_, other.pendingEvents_);
                this.enabled_ = visitor.visitBoolean(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                this.archived_ = visitor.visitBoolean(hasArchived(), this.archived_, other.hasArchived(), other.archived_);
                // Field 5's presence is bit 4, tested inline on both sides.
                this.muted_ = visitor.visitBoolean((this.bitField0 & 4) == 4, this.muted_, (other.bitField0 & 4) == 4, other.muted_);
                // Only a merge ORs in the other message's presence bits. Any other visitor leaves
                // this message's bits as they were.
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
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // A tag is the field number times 8 plus the wire type. So 10 and
                                // 18 are fields 1 and 2 as length-delimited messages, and 24, 32
                                // and 40 are fields 3, 4 and 5 as varints.
                                if (tag == 10) {
                                    // Keep this check ahead of add(). The item is added to
                                    // whatever list the field holds after the possible mutableCopy() swap.
                                    if (!this.events_.isModifiable()) {
                                        this.events_ = GeneratedMessageLite.mutableCopy(this.events_);
                                    }
                                    this.events_.add((EventItem) input.readMessage(EventItem.parser(), extensionRegistry));
                                } else if (tag == 18) {
                                    if (!this.pendingEvents_.isModifiable()) {
                                        this.pendingEvents_ = GeneratedMessageLite.mutableCopy(this.pendingEvents_);
                                    }
                                    this.pendingEvents_.add((EventItem) input.readMessage(EventItem.parser(), extensionRegistry));
                                } else if (tag == 24) {
                                    this.bitField0 |= 1;
                                    this.enabled_ = input.readBool();
                                } else if (tag == 32) {
                                    this.bitField0 |= 2;
                                    this.archived_ = input.readBool();
                                } else if (tag == 40) {
                                    this.bitField0 |= 4;
                                    this.muted_ = input.readBool();
                                } else if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                // A tag of 0 means the input is exhausted.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception before it is
                            // wrapped in RuntimeException, so a caller can see what had been read.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e2) {
                        InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage());
                        parseException.setUnfinishedMessage(this);
                        throw new RuntimeException(parseException);
                    }
                }
                // After parsing ends, and also for case 7, control falls through to return
                // defaultInstance.
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (EventBatch.class) {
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
        // Each item is written as its own field 1 or 2 entry. Lists go first, then the set
        // booleans, then the unknown fields' bytes. This mirrors the field numbers case 6 reads.
        for (int i = 0; i < this.events_.size(); i++) {
            output.writeMessage(1, (MessageLite) this.events_.get(i));
        }
        for (int i2 = 0; i2 < this.pendingEvents_.size(); i2++) {
            output.writeMessage(2, (MessageLite) this.pendingEvents_.get(i2));
        }
        // Booleans are written only when their presence bit is set. A parsed false is still
        // written, while an unset field is not.
        if ((this.bitField0 & 1) == 1) {
            output.writeBool(3, this.enabled_);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBool(4, this.archived_);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBool(5, this.muted_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 marks the size as not yet computed. Any other value is returned at once,
        // without walking the lists again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i3 = 0; i3 < this.events_.size(); i3++) {
            // Each item costs its tag, a length varint and its own serialized size, matching one
            // writeMessage() call in writeTo().
            size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.events_.get(i3));
        }
        for (int i4 = 0; i4 < this.pendingEvents_.size(); i4++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.pendingEvents_.get(i4));
        }
        if ((this.bitField0 & 1) == 1) {
            // A boolean adds only computeBoolSize(n, value), with no part that depends on its value, so true and false
            // cost the same size.
            size += CodedOutputStream.computeBoolSize(3, this.enabled_);
        }
        // With all three booleans set, these add 6 bytes: one tag byte and one value byte each.
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(4, this.archived_);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(5, this.muted_);
        }
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }
}

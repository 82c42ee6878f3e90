/*
 * Protocol-buffer lite message with two optional fields: className (field 1, string) and flagged
 * (field 2, bool). Bit 1 of bitField0 marks className as set and bit 2 marks flagged; only set
 * fields are written or counted in the size. Values arrive by parsing or merging, since the class
 * has no setters and its builder adds none. The runtime reaches creation, merging, parsing and the
 * shared parser through dynamicMethod.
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
 * The activity target of an EventRule (its one-of case 7): an activity class name and a flag.
 */
public final class ActivityTarget extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final ActivityTarget DEFAULT_INSTANCE = new ActivityTarget();
    /**
     * Created on first request in case 8. volatile lets the double-checked creation publish it
     * fully built.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 1 for className and 2 for flagged.
     */
    int bitField0;
    /**
     * Stays "" until a parse or merge supplies a name, so an unset name reads as empty, never
     * null.
     */
    String className = "";
    boolean flagged = false;

    static {
        // Frozen at class load, so the instance shared by every empty ActivityTarget cannot
        // change.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ActivityTarget() {
    }

    public static ActivityTarget getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final String getClassName() {
        return this.className;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Case 1 makes a new empty message, 2 and 7 give the default instance, 3 returns null, 4
        // makes a builder, 5 merges another message field by field, 6 parses a stream into this
        // message, and 8 returns the shared parser.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new ActivityTarget();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ActivityTargetBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                ActivityTarget other = (ActivityTarget) arg1;
                // Each field's new value depends on whether it is set here and in other. A plain
                // merge then ORs in the bits of other, so its set fields count as set here.
                this.className = visitor.visitString((this.bitField0 & 1) != 0, this.className, (other.bitField0 & 1) != 0, other.className);
                this.flagged = visitor.visitBoolean((this.bitField0 & 2) != 0, this.flagged, (other.bitField0 & 2) != 0, other.flagged);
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
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is (1 << 3) | 2: field 1, length-delimited, read as UTF-8
                            // text.
                            this.className = input.readString();
                            this.bitField0 |= 1;
                        } else if (tag == 16) {
                            // Tag 16 is (2 << 3) | 0: field 2 as a varint, read as a boolean.
                            this.flagged = input.readBool();
                            this.bitField0 |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, carrying the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After parsing, control falls through and returns the default instance, like case
                // 7.
                break;
            case 7:
                break;
            case 8:
                // The lock is taken only while PARSER is still null.
                if (PARSER == null) {
                    synchronized (ActivityTarget.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Case numbers other than those above are rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A field whose bit is unset is left out entirely, even if its value is non-default.
        if ((this.bitField0 & 1) != 0) {
            output.writeString(1, this.className);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeBool(2, this.flagged);
        }
        // Unknown fields kept from parsing are written back after the known ones.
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
        // For example, className "a.B" costs a tag byte, a length byte and 3 text bytes, 5 in all.
        // flagged adds a tag byte and a value byte, for 7.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeStringSize(1, this.className);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeBoolSize(2, this.flagged);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

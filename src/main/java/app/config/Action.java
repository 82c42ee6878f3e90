/*
 * Protocol-buffer lite message with two optional fields: minInterval (field 1, int64) and
 * probability (field 2, double). bitField0 records which fields were set, bit 1 for minInterval
 * and bit 2 for probability. The setters, the parser and the merge all update these bits, and
 * writeTo and getSerializedSize emit only fields whose bit is on. The protobuf runtime reaches
 * everything else through dynamicMethod. The default instance is frozen at class load, and
 * ActionBuilder starts from it.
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
 * An interval policy: the least time between two showings and the probability to show.
 */
public final class Action extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Action defaultInstance = new Action();
    /**
     * Created on first request in case 8 and kept for the life of the class. volatile makes the
     * double-checked creation publish it fully built.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    int bitField0;
    /**
     * Milliseconds, as set through ActionBuilder.setInterval.
     */
    long minInterval = 0L;
    double probability = 0.0;

    static {
        // Frozen once at class load. Builders copy it before writing, so the shared empty Action
        // stays empty.
        defaultInstance.makeImmutable();
    }

    private Action() {
    }

    public static Action getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static ActionBuilder newBuilder() {
        return (ActionBuilder) defaultInstance.toBuilder();
    }

    public final long getMinInterval() {
        return this.minInterval;
    }

    static void setMinInterval(Action message, long value) {
        // Setting the bit makes writeTo emit the field even when the value is 0.
        message.bitField0 |= 1;
        message.minInterval = value;
    }

    public final double getProbability() {
        return this.probability;
    }

    static void setProbability(Action message, double value) {
        message.bitField0 |= 2;
        message.probability = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Case 1 makes a new empty message, 2 and 7 give the default instance, 3 returns null, 4
        // makes a builder, 5 merges another message field by field, 6 parses a stream into this
        // message, and 8 returns the shared parser.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new Action();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new ActionBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Action other = (Action) arg1;
                // Each field takes its value according to both presence bits. For a plain merge,
                // the bits of other are then ORed in, so fields set there count as set here.
                this.minInterval = visitor.visitLong((this.bitField0 & 1) != 0, this.minInterval, (other.bitField0 & 1) != 0, other.minInterval);
                this.probability = visitor.visitDouble((this.bitField0 & 2) != 0, this.probability, (other.bitField0 & 2) != 0, other.probability);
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
                        } else if (tag == 8) {
                            // Tag 8 is (1 << 3) | 0: field 1 with varint wire type, the
                            // minInterval.
                            this.minInterval = input.readInt64();
                            this.bitField0 |= 1;
                        } else if (tag == 17) {
                            // Tag 17 is (2 << 3) | 1: field 2 with 64-bit wire type, eight bytes
                            // read as a double.
                            this.probability = input.readDouble();
                            this.bitField0 |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure is rethrown unchecked, with the partly read message
                        // attached.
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
                // Double-checked creation: the lock is taken only while PARSER is still null.
                if (PARSER == null) {
                    synchronized (Action.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                // Any case number not listed above is rejected.
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Only fields with their presence bit set are written, so an unset field costs no bytes
        // while an explicit 0 still does.
        if ((this.bitField0 & 1) != 0) {
            output.writeInt64(1, this.minInterval);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeDouble(2, this.probability);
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
        // For example, minInterval 1000 alone costs one tag byte and two varint bytes, 3 in all.
        // Setting probability adds a tag byte and eight data bytes, for 12 in all, plus any
        // unknown fields.
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.minInterval);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeDoubleSize(2, this.probability);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

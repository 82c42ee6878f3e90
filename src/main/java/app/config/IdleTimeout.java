/*
 * Stores one optional millisecond timeout and converts it to and from protobuf field 1, a varint.
 * dynamicMethod() answers the runtime's case numbers: it creates instances and builders, merges
 * two timeouts through a visitor, parses tags in case 6 and lazily builds the shared parser.
 * setDefaultTimeout() writes package-private state directly, while newBuilder() starts from the
 * frozen defaultInstance. writeTo() and getSerializedSize() agree on when the field counts.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * Message with one optional long, timeoutMillis. Bit 1 of bitField0 marks it present, and writeTo()
 * writes it as field 1 only when that bit is set.
 */
public final class IdleTimeout extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Package-private, so setDefaultTimeout() and other code in this package can set the value and
     * its bit directly. The value alone does not make the field present.
     */
    long timeoutMillis;
    int bitField0;
    /**
     * Frozen in the static block below. newBuilder(), parser() and getDefaultInstance() all start
     * from it.
     */
    static final IdleTimeout defaultInstance = new IdleTimeout();

    private IdleTimeout() {
    }

    static {
        defaultInstance.makeImmutable();
    }

    /**
     * Sets field 1 to 300000 ms (300 s) and marks it present, so writeTo() and getSerializedSize() include it.
     */
    static void setDefaultTimeout(IdleTimeout idleTimeout) {
        idleTimeout.bitField0 |= 1;
        // Once set, the field encodes as one tag byte plus three varint bytes, since 300000 lies
        // between 16384 and 2097151, for 4 bytes in all.
        idleTimeout.timeoutMillis = 300000L;
    }

    public static IdleTimeoutBuilder newBuilder() {
        // The builder starts from the frozen default, with no timeout present.
        return (IdleTimeoutBuilder) defaultInstance.toBuilder();
    }

    public static IdleTimeout getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new IdleTimeout();
            case 2:
                return defaultInstance;
            case 3:
                // A long and an int need no freezing.
                return null;
            case 4:
                return new IdleTimeoutBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                IdleTimeout idleTimeout = (IdleTimeout) arg1;
                boolean hasThis = (this.bitField0 & 1) == 1;
                long thisValue = this.timeoutMillis;
                boolean hasOther = (idleTimeout.bitField0 & 1) == 1;
                long otherValue = idleTimeout.timeoutMillis;
                // visitLong gets both presence flags, so a merge can take the other's value only
                // when that side has it set.
                this.timeoutMillis = visitor.visitLong(hasThis, thisValue, hasOther, otherValue);
                // Only a merge ORs in the presence bit. After an unset timeout is merged into a
                // set one, bit 1 stays set and the value is kept.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= idleTimeout.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 ends the input. Tag 8 carries field 1, the number writeTo()
                            // writes. Any other tag goes to parseUnknownField(), and a false result also stops the
                            // loop.
                            if (tag != 0) {
                                if (tag != 8) {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 1;
                                    // Read as a signed int64 varint, the same encoding that
                                    // writeInt64 produces.
                                    this.timeoutMillis = input.readInt64();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e2) {
                        // The IOException is rewrapped as InvalidProtocolBufferException bound to this partly read message.
                        // Both failure paths leave as RuntimeException, so this branch throws no
                        // checked exception.
                        InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage());
                        parseException.setUnfinishedMessage(this);
                        throw new RuntimeException(parseException);
                    }
                }
                // Once the loop ends, control falls through to return defaultInstance.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the class. The volatile field makes the fully built
                // parser visible to other threads.
                if (PARSER == null) {
                    synchronized (IdleTimeout.class) {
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
        if ((this.bitField0 & 1) == 1) {
            // A negative timeout is written as a ten-byte varint.
            output.writeInt64(1, this.timeoutMillis);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int memoized = this.memoizedSerializedSize;
        // A value of -1 means the size has not been computed yet. After the first call, the cached
        // total is returned unchanged.
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutputStream.computeInt64Size(1, this.timeoutMillis) + 0;
        } else {
            size = 0;
        }
        // Unknown fields kept by parseUnknownField() add their bytes to the total.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }
}

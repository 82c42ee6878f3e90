/*
 * Holds a list of EventRule messages and reads and writes it in protobuf wire form. parseFrom
 * hands the bytes to the protobuf runtime, which calls dynamicMethod to create an instance and
 * parse each field 1 record into the rules list. getRules then exposes the result by index or as
 * the whole list.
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

/**
 * The interstitial rules sent by the server (the base64 "actintevts" setting).
 */
public final class RuleSet extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final RuleSet defaultInstance = new RuleSet();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Starts as the shared empty list; parsing swaps in a mutable copy before the first add.
     */
    ProtobufList rules = GeneratedMessageLite.emptyProtobufList();

    static {
        defaultInstance.makeImmutable();
    }

    private RuleSet() {
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes; empty input gives a message with
     * no rules, because the first tag read is 0.
     */
    public static RuleSet parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (RuleSet) GeneratedMessageLite.parseFrom(defaultInstance, bytes);
    }

    /**
     * Throws IndexOutOfBoundsException when the index is outside 0 to size minus one.
     */
    public final EventRule getRules(int index) {
        return (EventRule) this.rules.get(index);
    }

    /**
     * Returns the field itself rather than a copy, so callers see the same list that writeTo
     * writes out.
     */
    public final java.util.List getRules() {
        return this.rules;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new RuleSet();
            case 2:
                return defaultInstance;
            case 3:
                // Freezes the list; the parse case checks isModifiable and copies a frozen list
                // before adding to it.
                this.rules.makeImmutable();
                return null;
            case 4:
                return new RuleSetBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                RuleSet other = (RuleSet) arg1;
                // There are no presence bits to merge, because the only field is repeated and the
                // visitor combines it as a list.
                this.rules = visitor.visitList(this.rules, other.rules);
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
                            // Tag 10 = 1 × 8 + 2 is field 1 as length-delimited data; each
                            // occurrence appends one rule, so the rules keep their wire order.
                            if (!this.rules.isModifiable()) {
                                this.rules = GeneratedMessageLite.mutableCopy(this.rules);
                            }
                            this.rules.add(input.readMessage(EventRule.parser(), extensionRegistry));
                        } else if (!parseUnknownField(tag, input)) {
                            // Fields that no branch matches are kept by parseUnknownField, and
                            // writeTo later writes them back.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The parser is built once, under double-checked locking on the volatile field.
                if (PARSER == null) {
                    synchronized (RuleSet.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 break out of the switch and return the default instance.
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Each rule is written as its own field 1 record in list order, followed by any unknown
        // fields kept from parsing.
        for (int i = 0; i < this.rules.size(); i++) {
            output.writeMessage(1, (MessageLite) this.rules.get(i));
        }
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
        // Each term is one tag byte, a length varint and the rule's size, so a 5-byte rule adds 1
        // + 1 + 5 = 7.
        for (int i = 0; i < this.rules.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.rules.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

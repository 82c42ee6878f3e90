/*
 * Rule message that stores a mode, two actions, a weight, a label, a priority and a one-of holding
 * either an IdleTimeout or an ActivityTarget, and converts it to and from the protobuf wire
 * format. Static helpers fill defaults by writing the package-private fields and setting presence
 * bits directly, while newBuilder() starts a builder from the frozen defaultInstance. In
 * dynamicMethod(), case 5 merges or compares two rules through a visitor, and case 6 parses tags,
 * merging repeated nested messages into what is already held. writeTo() and getSerializedSize()
 * walk the fields in the same order and test the same bits and valueCase_.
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
 * Rule with mode (field 1), start and end actions (3, 4), weight (5), label (6) and priority (8).
 * A one-of slot, value, holds an IdleTimeout (field 2) or a ActivityTarget (field 7), chosen by
 * valueCase_. Presence bits are 1 mode, 2 start, 4 end, 8 weight, 16 label and 128 priority. Bits
 * 32 and 64 are not used here.
 */
public final class EventRule extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser PARSER;
    int bitField0;
    /**
     * Starts at 1 and is accepted from the wire only as 1 or 2. getMode() reports 1 for any other
     * stored number.
     */
    private int mode_;
    /**
     * Null until set. The getters substitute Action.getDefaultInstance(), so writeTo() never
     * passes null to writeMessage().
     */
    private Action startAction_;
    private Action endAction_;
    double weight_;
    String label_;
    private int priority_;
    /**
     * Holds the one-of's current message, and valueCase_ says which type it is, with 0 meaning
     * none. The getters cast value only after checking the case.
     */
    Object value;
    int valueCase_;
    static final EventRule defaultInstance = new EventRule();

    private EventRule() {
        this.valueCase_ = 0;
        this.mode_ = 1;
        this.label_ = "";
    }

    static {
        defaultInstance.makeImmutable();
    }

    static void setDefaultMode(EventRule eventRule) {
        // Marks mode present so writeTo() emits field 1. The stored value is whatever
        // RuleMode.getNumber(1) returns.
        eventRule.bitField0 |= 1;
        eventRule.mode_ = RuleMode.getNumber(1);
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * The one-of has one slot. Storing an IdleTimeout with case 2 replaces any ActivityTarget held
     * before.
     */
    static void setIdleTimeout(EventRule eventRule, IdleTimeoutBuilder builder) {
        // For the one-of, only the case number marks presence, so bitField0 is left untouched.
        eventRule.value = builder.build();
        eventRule.valueCase_ = 2;
    }

    static void setDefaultWeight(EventRule eventRule) {
        // Bit 8 makes writeTo() emit the weight as field 5, which is 9 bytes on the wire: one tag
        // byte and eight bytes of the raw double.
        eventRule.bitField0 |= 8;
        eventRule.weight_ = 1.0;
    }

    static void setDefaultLabel(EventRule eventRule) {
        // Bit 16 makes the label count as present, so field 6 is written. The constructor's empty
        // label, with the bit clear, is not written.
        eventRule.bitField0 |= 16;
        eventRule.label_ = "event_user_comeback";
    }

    public static EventRuleBuilder newBuilder() {
        // The builder starts from the frozen default, so its fields begin at the constructor's
        // values: mode 1, an empty label and no one-of.
        return (EventRuleBuilder) defaultInstance.toBuilder();
    }

    public final int getMode() {
        int i;
        int i2 = this.mode_;
        // For example, a mode_ of 2 passes through as 2, while a mode_ of 5 maps to 0 and is then
        // reported as 1.
        switch (i2) {
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            default:
                i = 0;
                break;
        }
        // unknown modes fall back to the first mode
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public final boolean hasStartAction() {
        return (this.bitField0 & 2) == 2;
    }

    public final Action getStartAction() {
        Action action = this.startAction_;
        // Returning the shared default keeps callers from seeing null. Use hasStartAction() to
        // tell an unset action from an empty one.
        return action == null ? Action.getDefaultInstance() : action;
    }

    public final boolean hasEndAction() {
        return (this.bitField0 & 4) == 4;
    }

    public final Action getEndAction() {
        Action action = this.endAction_;
        return action == null ? Action.getDefaultInstance() : action;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 8) == 8;
    }

    public final double getWeight() {
        return this.weight_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final IdleTimeout getIdleTimeout() {
        // When the slot holds an ActivityTarget or nothing, the shared IdleTimeout default is
        // returned instead of casting.
        if (this.valueCase_ == 2) {
            return (IdleTimeout) this.value;
        }
        return IdleTimeout.getDefaultInstance();
    }

    public final ActivityTarget getActivityTarget() {
        if (this.valueCase_ == 7) {
            return (ActivityTarget) this.value;
        }
        return ActivityTarget.getDefaultInstance();
    }

    public final boolean hasPriority() {
        return (this.bitField0 & 128) == 128;
    }

    public final int getPriority() {
        return this.priority_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean sameCase;
        GeneratedMessageLite.Builder actionBuilder;
        ActivityTargetBuilder activityTargetBuilder;
        GeneratedMessageLite.Builder timeoutBuilder;
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new EventRule();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new EventRuleBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                EventRule other = (EventRule) arg1;
                boolean hasMode = (this.bitField0 & 1) == 1;
                int thisMode = this.mode_;
                boolean otherHasMode = (other.bitField0 & 1) == 1;
                // Each visit call pairs a presence flag with its value.
                this.mode_ = visitor.visitInt(hasMode, thisMode, otherHasMode, other.mode_);
                // Nested messages are passed without presence flags. Their fields may be null on
                // either side when unset.
                this.startAction_ = (Action) visitor.visitMessage(this.startAction_, other.startAction_);
                this.endAction_ = (Action) visitor.visitMessage(this.endAction_, other.endAction_);
                this.weight_ = visitor.visitDouble(hasWeight(), this.weight_, other.hasWeight(), other.weight_);
                this.label_ = visitor.visitString((this.bitField0 & 16) == 16, this.label_, (other.bitField0 & 16) == 16, other.label_);
                this.priority_ = visitor.visitInt(hasPriority(), this.priority_, other.hasPriority(), other.priority_);
                // value case: 2 = idle timeout, 7 = activity target, 0 = not set
                int caseNumber = other.valueCase_;
                // The nested conditional turns the other rule's case 2 into 1, 7 into 2, 0 into 3
                // and any other number into 0 before the lookup picks a branch below.
                switch (DynamicSwitchMap.valueCaseSwitchMap[util.StateUtil.ordinal(caseNumber != 0 ? caseNumber != 2 ? caseNumber != 7 ? 0 : 2 : 1 : 3)]) {
                    case 1:
                        // sameCase tells the visitor whether both sides hold the same one-of type.
                        // That way a merge can combine the two messages rather than take the other
                        // one whole.
                        if (this.valueCase_ == 2) {
                            sameCase = true;
                        } else {
                            sameCase = false;
                        }
                        this.value = visitor.visitOneofMessage(sameCase, this.value, other.value);
                        break;
                    case 2:
                        if (this.valueCase_ == 7) {
                            sameCase = true;
                        } else {
                            sameCase = false;
                        }
                        this.value = visitor.visitOneofMessage(sameCase, this.value, other.value);
                        break;
                    case 3:
                        // Tells the visitor whether this side has a one-of set while the other
                        // side has none.
                        visitor.visitOneofNotSet(this.valueCase_ != 0);
                        break;
                    default:
                        break;
                }
                // On a merge, a set case on the other side wins, and a case 0 there keeps this
                // rule's choice. For example, if this holds case 2 and the other holds case 7,
                // valueCase_ becomes 7.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherCase = other.valueCase_;
                    if (otherCase != 0) {
                        this.valueCase_ = otherCase;
                    }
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
                                // Tag 8 is field 1 as a varint. Tags 18, 26, 34, 50 and 58 are
                                // fields 2, 3, 4, 6 and 7, length-delimited. Tag 41 is field 5 as
                                // a 64-bit value, and 64 is field 8 as a varint.
                                if (tag == 8) {
                                    int modeValue = input.readRawVarint32();
                                    if (modeValue == 1 || modeValue == 2) {
                                        this.bitField0 |= 1;
                                        this.mode_ = modeValue;
                                    } else {
                                        // A mode other than 1 or 2 is kept among the unknown
                                        // fields under field 1, leaving mode_ and bit 1 unchanged.
                                        // unknownFields.writeTo() therefore still writes it out.
                                        mergeVarintField(1, modeValue);
                                    }
                                } else if (tag == 18) {
                                    // A repeated field 2 merges into the IdleTimeout already held
                                    // rather than replacing it. If the slot held a ActivityTarget,
                                    // the new IdleTimeout replaces it.
                                    if (this.valueCase_ == 2) {
                                        timeoutBuilder = (IdleTimeoutBuilder) ((IdleTimeout) this.value).toBuilder();
                                    } else {
                                        timeoutBuilder = null;
                                    }
                                    // The new IdleTimeout is read whole first. If one was already
                                    // held, the new one is merged into a copy of the old one, so
                                    // later values overwrite earlier ones field by field.
                                    this.value = input.readMessage(IdleTimeout.parser(), extensionRegistry);
                                    if (timeoutBuilder != null) {
                                        timeoutBuilder.mergeFrom((IdleTimeout) this.value);
                                        this.value = timeoutBuilder.buildPartial();
                                    }
                                    this.valueCase_ = 2;
                                } else if (tag == 26) {
                                    // The start action follows the same merge rule, keyed on bit 2
                                    // instead of the one-of case. The bit is set only after the
                                    // read succeeds.
                                    if ((this.bitField0 & 2) == 2) {
                                        actionBuilder = (ActionBuilder) this.startAction_.toBuilder();
                                    } else {
                                        actionBuilder = null;
                                    }
                                    this.startAction_ = (Action) input.readMessage(Action.parser(), extensionRegistry);
                                    if (actionBuilder != null) {
                                        actionBuilder.mergeFrom(this.startAction_);
                                        this.startAction_ = (Action) actionBuilder.buildPartial();
                                    }
                                    this.bitField0 |= 2;
                                } else if (tag == 34) {
                                    // The end action follows the start action's rule, using bit 4.
                                    if ((this.bitField0 & 4) == 4) {
                                        actionBuilder = (ActionBuilder) this.endAction_.toBuilder();
                                    } else {
                                        actionBuilder = null;
                                    }
                                    this.endAction_ = (Action) input.readMessage(Action.parser(), extensionRegistry);
                                    if (actionBuilder != null) {
                                        actionBuilder.mergeFrom(this.endAction_);
                                        this.endAction_ = (Action) actionBuilder.buildPartial();
                                    }
                                    this.bitField0 |= 4;
                                } else if (tag == 41) {
                                    this.bitField0 |= 8;
                                    this.weight_ = input.readDouble();
                                } else if (tag == 50) {
                                    // Reading before setting bit 16 means a failed read leaves the
                                    // bit and the old label untouched.
                                    String label = input.readString();
                                    this.bitField0 |= 16;
                                    this.label_ = label;
                                } else if (tag == 58) {
                                    // Same merge-or-replace rule as field 2, for ActivityTarget in
                                    // case 7.
                                    if (this.valueCase_ == 7) {
                                        activityTargetBuilder = (ActivityTargetBuilder) ((ActivityTarget) this.value).toBuilder();
                                    } else {
                                        activityTargetBuilder = null;
                                    }
                                    this.value = input.readMessage(ActivityTarget.parser(), extensionRegistry);
                                    if (activityTargetBuilder != null) {
                                        activityTargetBuilder.mergeFrom((ActivityTarget) this.value);
                                        this.value = activityTargetBuilder.buildPartial();
                                    }
                                    this.valueCase_ = 7;
                                } else if (tag == 64) {
                                    this.bitField0 |= 128;
                                    // Priority is read as a raw 32-bit varint, so a negative int32
                                    // sent as ten bytes comes back as the same int.
                                    this.priority_ = input.readRawVarint32();
                                } else if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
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
                if (PARSER == null) {
                    synchronized (EventRule.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 end here and return the default instance.
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number order, with the one-of's members at field numbers 2
        // and 7, matching the tags case 6 reads.
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.mode_);
        }
        if (this.valueCase_ == 2) {
            output.writeMessage(2, (IdleTimeout) this.value);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(3, getStartAction());
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeMessage(4, getEndAction());
        }
        if ((this.bitField0 & 8) == 8) {
            double weight = this.weight_;
            // The raw bit pattern is written as fixed64, the same 64-bit wire type that tag 41
            // reads back with readDouble().
            output.writeFixed64(5, Double.doubleToRawLongBits(weight));
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeString(6, this.label_);
        }
        if (this.valueCase_ == 7) {
            output.writeMessage(7, (ActivityTarget) this.value);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeInt32(8, this.priority_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            // computeEnumSize gives the same varint length that writeInt32 emits for the mode, so
            // the computed size and the output agree.
            size = CodedOutputStream.computeEnumSize(1, this.mode_) + 0;
        } else {
            size = 0;
        }
        if (this.valueCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (IdleTimeout) this.value);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, getStartAction());
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(4, getEndAction());
        }
        if ((this.bitField0 & 8) == 8) {
            // The tag for field 5 takes one byte, so a set weight adds 9 bytes.
            size += CodedOutputStream.computeTagSize(5) + 8;
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeStringSize(6, this.label_);
        }
        if (this.valueCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (ActivityTarget) this.value);
        }
        if ((this.bitField0 & 128) == 128) {
            // A negative priority costs ten bytes plus the tag, since int32 values are
            // sign-extended to 64 bits on the wire.
            size += CodedOutputStream.computeInt32Size(8, this.priority_);
        }
        // The cached size includes the unknown fields' bytes. It is returned unchanged on later calls.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }
}

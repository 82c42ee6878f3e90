/*
 * Holds a reply with two optional nested messages, an EventBatch and a DialogTarget, each marked
 * present by a bit in bitField0. parseFrom fills them by reading each nested message with its own
 * parser. The getters never return null but fall back to the nested type's default instance, so
 * callers test hasSettings or hasAlert to tell absence apart. writeTo and getSerializedSize write
 * only fields whose bit is set, each as a length-prefixed nested message.
 */
package config;

import java.io.IOException;
import app.config.DynamicSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import app.config.EventBatch;

/**
 * The reply to "up": the server settings to apply (field 1) and an app alert to show (field 2).
 */
public final class UpdateResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final UpdateResponse defaultInstance = new UpdateResponse();
    private static volatile DefaultInstanceBasedParser PARSER;
    int bitField0;
    /**
     * Null until field 1 is read; getSettings hides the null.
     */
    EventBatch settings;
    /**
     * Null until field 2 is read; bit 2 marks it present.
     */
    DialogTarget alert;

    static {
        defaultInstance.makeImmutable();
    }

    private UpdateResponse() {
    }

    public static UpdateResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (UpdateResponse) GeneratedMessageLite.parseFrom(defaultInstance, bytes);
    }

    public final boolean hasSettings() {
        return (this.bitField0 & 1) != 0;
    }

    public final EventBatch getSettings() {
        // Without hasSettings, a caller cannot tell an absent field from an empty one, since both
        // yield the default.
        return this.settings == null ? EventBatch.getDefaultInstance() : this.settings;
    }

    public final boolean hasAlert() {
        return (this.bitField0 & 2) != 0;
    }

    public final DialogTarget getAlert() {
        // Same fallback as getSettings, here to DialogTarget's frozen default instance.
        return this.alert == null ? DialogTarget.getDefaultInstance() : this.alert;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new UpdateResponse();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new Builder(defaultInstance) {
                };
            case 5:
                Visitor visitor = (Visitor) arg0;
                UpdateResponse other = (UpdateResponse) arg1;
                // visitMessage gets both nested messages, either of which may be null, and its
                // result replaces this reply's field.
                this.settings = (EventBatch) visitor.visitMessage(this.settings, other.settings);
                this.alert = (DialogTarget) visitor.visitMessage(this.alert, other.alert);
                // Only a merge ORs in the presence bits of the other reply.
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
                        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (wire
                        // type 2); readMessage reads a length and parses that many bytes with the
                        // nested parser.
                        int tag = input.readTag();
                        // Tag 0 ends the input; a tag parseUnknownField declines ends it too.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.settings = (EventBatch) input.readMessage(EventBatch.parser(), extensionRegistry);
                            // A second field 1 in the input replaces the earlier settings rather
                            // than merging with them.
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            this.alert = (DialogTarget) input.readMessage(DialogTarget.parser(), extensionRegistry);
                            this.bitField0 |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished reply travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O failure is rewrapped so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Built once under the class lock; volatile makes the finished parser visible to
                // other threads.
                if (PARSER == null) {
                    synchronized (UpdateResponse.class) {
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
        if ((this.bitField0 & 1) != 0) {
            // Writes through the getter, so the nested message passed is never null here.
            output.writeMessage(1, getSettings());
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeMessage(2, getAlert());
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
        if ((this.bitField0 & 1) != 0) {
            // computeMessageSize counts the tag, the length prefix and the nested size; an empty
            // DialogTarget would cost 2 bytes.
            size += CodedOutputStream.computeMessageSize(1, getSettings());
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(2, getAlert());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

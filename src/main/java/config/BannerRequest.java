/*
 * Models a message with no declared fields. Every tag read is kept as an unknown field, and
 * writeTo and getSerializedSize cover only those unknown bytes. An empty instance therefore
 * serializes to zero bytes. getDefaultInstance hands out the shared frozen instance, which callers
 * can send as it is.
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

/**
 * The "ba" request; its callers set no field of it.
 */
public final class BannerRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final BannerRequest defaultInstance = new BannerRequest();
    private static volatile DefaultInstanceBasedParser PARSER;

    static {
        // Frozen so that getDefaultInstance can hand out the shared instance without a copy.
        defaultInstance.makeImmutable();
    }

    private BannerRequest() {
    }

    public static BannerRequest getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new BannerRequest();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                // An anonymous subclass of the library Builder, seeded with the default instance,
                // serves as the builder.
                return new Builder(defaultInstance) {
                };
            case 5:
                Visitor visitor = (Visitor) arg0;
                BannerRequest other = (BannerRequest) arg1;
                // There are no fields to merge, so the visitor case returns this unchanged.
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
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message is attached to the exception before it is wrapped.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (BannerRequest.class) {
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
        // Only the stored unknown fields are written, so a message parsed from bytes writes those
        // same fields back.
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
        // Size is just the unknown fields, which is 0 for the default instance.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}

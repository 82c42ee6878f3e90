/*
 * Holds one protobuf-lite message with a single optional nested CacheConfig (field 1), present
 * when bit 0x1 of bits is set. PayloadBuilder sets the value through the static setValue. Envelope
 * builds a Payload, nests it as its own field 1 and parses it through parser(). Repeated field-1
 * entries in the input are merged into one CacheConfig. Sizing and writing use CacheConfig's
 * default instance for a null value whose bit is set.
 */
package app.settings;

import app.config.CacheConfig;

import app.config.DynamicSwitchMap;
import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class Payload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser PARSER;
    static final Payload defaultInstance;
    /**
     * Only bit 0x1 is used, and it marks value as present.
     */
    int bits;
    CacheConfig value;
    
    @Override
    public final int getSerializedSize() {
        // -1 means the size is not yet computed; once computed, the total is cached in
        // memoizedSerializedSize.
        final int v = this.memoizedSerializedSize;
        if (v != -1) {
            return v;
        }
        int size = 0;
        if ((this.bits & 0x1) == 0x1) {
            final CacheConfig value = this.value;
            // computeMessageSize adds the tag and the length prefix to the nested message's size.
            size = 0 + CodedOutputStream.computeMessageSize(1, (value == null) ? CacheConfig.getDefaultInstance() : value);
        }
        return this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }
    
    @Override
    public final void writeTo(final CodedOutputStream file) throws IOException {
        if ((this.bits & 0x1) == 0x1) {
            final CacheConfig value = this.value;
            file.writeMessage(1, (value == null) ? CacheConfig.getDefaultInstance() : value);
        }
        unknownFields.writeTo(file);
    }
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                return new Payload();
            }
            case 2: {
                return Payload.defaultInstance;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new PayloadBuilder(0);
            }
            case 5: {
                final Visitor visitor = (Visitor)o;
                final Payload payload = (Payload)o2;
                // visitMessage combines the nested messages; bits are OR'ed only for
                // MergeFromVisitor.INSTANCE.
                this.value = (CacheConfig)visitor.visitMessage(this.value, payload.value);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= payload.bits;
                }
                return this;
            }
            case 6: {
                final CodedInputStream file = (CodedInputStream)o;
                final ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite)o2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1, length-delimited. Tag 0, or a false result from
                        // parseUnknownField for any other tag, ends the loop.
                        final int tag = file.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                Builder toBuilder;
                                // An earlier value's builder is kept so that a repeated field 1 is
                                // merged into it with mergeFrom and buildPartial, keeping fields
                                // that the later copy leaves unset.
                                if ((this.bits & 0x1) == 0x1) {
                                    toBuilder = this.value.toBuilder();
                                }
                                else {
                                    toBuilder = null;
                                }
                                this.value = (CacheConfig)file.readMessage(CacheConfig.parser(), extensionRegistryLite);
                                if (toBuilder != null) {
                                    toBuilder.mergeFrom(this.value);
                                    this.value = (CacheConfig)toBuilder.buildPartial();
                                }
                                // Set after the read, so a failed readMessage leaves the presence
                                // bit as it was.
                                this.bits |= 0x1;
                                continue;
                            }
                            if (this.parseUnknownField(tag, file)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (final InvalidProtocolBufferException ex) {
                        // Attaches the partly parsed payload to the exception before wrapping it
                        // in a RuntimeException; other I/O errors are converted to
                        // InvalidProtocolBufferException first.
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                    catch (final IOException ex2) {
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex2.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Values are parsed into this instance; this case returns the default instance.
                return Payload.defaultInstance;
            }
            case 7: {
                return Payload.defaultInstance;
            }
            case 8: {
                // Double-checked locking on the volatile PARSER builds one shared parser even when
                // threads race.
                if (Payload.PARSER == null) {
                    synchronized (Payload.class) {
                        if (Payload.PARSER == null) {
                            Payload.PARSER = new DefaultInstanceBasedParser(Payload.defaultInstance);
                        }
                    }
                }
                return Payload.PARSER;
            }
        }
    }
    
    private Payload() {
    }
    
    /**
     * The cast relies on the default instance's builder being the PayloadBuilder that
     * dynamicMethod creates.
     */
    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) Payload.defaultInstance.toBuilder();
    }
    
    /**
     * Performs no null check. A null value still sets bit 0x1, and getSerializedSize and writeTo
     * then emit CacheConfig.getDefaultInstance() in its place.
     */
    static void setValue(final Payload payload, final CacheConfig value) {
        payload.value = value;
        payload.bits |= 0x1;
    }
    
    /**
     * Envelope uses this when its payload field is null but marked present.
     */
    public static Payload getDefaultInstance() {
        return Payload.defaultInstance;
    }
    
    /**
     * Envelope passes this parser to readMessage when it reads its field 1.
     */
    public static Parser parser() {
        return Payload.defaultInstance.getParserForType();
    }
    
    static {
        PARSER = null;
        (defaultInstance = new Payload()).makeImmutable();
    }
}

/*
 * Holds one protobuf-lite message with an optional boolean (field 1), a repeated list of Attribute
 * messages (field 2), a repeated list of floats (field 3), an int (field 4) and a string (field
 * 5). Presence of the three single fields is tracked in bits as 0x1, 0x2 and 0x4. The lists have
 * no bit and are sized and written whenever they are non-empty. parseFrom hands a byte array to
 * GeneratedMessageLite along with the default instance. The parse branch of dynamicMethod accepts
 * floats both packed and one per tag, and it copies immutable lists before adding to them.
 */
package app.settings;

import app.config.DynamicSwitchMap;
import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.FloatList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public final class Batch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Frozen in the static block; its lists are the shared empty lists, so any parse that adds to
     * them must copy them first.
     */
    static final Batch defaultInstance;
    /**
     * Presence flags are 0x1 enabled, 0x2 count and 0x4 label. The bit order differs from the
     * field numbers because the two lists take no bit.
     */
    private int bits;
    private boolean enabled;
    /**
     * Holds Attribute elements, cast on read by getItems and added as Attribute by the parser.
     */
    private ProtobufList items;
    private FloatList weights;
    private int count;
    private String label;
    
    /**
     * The default instance selects Batch's parser, and the generic result is cast back to Batch.
     */
    public static Batch parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return (Batch) GeneratedMessageLite.parseFrom(Batch.defaultInstance, array);
    }
    
    public final int getItemsCount() {
        return this.items.size();
    }
    
    /**
     * Throws IndexOutOfBoundsException for n outside 0 to getItemsCount() - 1, as the list's get
     * does.
     */
    public final Attribute getItems(final int n) {
        return (Attribute) this.items.get(n);
    }
    
    /**
     * Valid indices run from 0 to the number of weights minus one; the value comes back as a
     * primitive float.
     */
    public final float getWeight(final int n) {
        return this.weights.getFloat(n);
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final String getLabel() {
        return this.label;
    }
    
    @Override
    public final int getSerializedSize() {
        final int v = this.memoizedSerializedSize;
        if (v != -1) {
            return v;
        }
        int size = 0;
        if ((this.bits & 0x1) == 0x1) {
            size = 0 + CodedOutputStream.computeBoolSize(1, this.enabled);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // getSerializedSize, so each Attribute's memoized size is filled in here as well.
            size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.items.get(i));
        }
        // each weight takes 4 bytes of data plus 1 byte of tag
        int withWeights = size + 4 * this.weights.size() + 1 * this.weights.size();
        if ((this.bits & 0x2) == 0x2) {
            withWeights += CodedOutputStream.computeInt32Size(4, this.count);
        }
        int total;
        if ((this.bits & 0x4) == 0x4) {
            total = withWeights + CodedOutputStream.computeStringSize(5, this.label);
        }
        else {
            total = withWeights;
        }
        return this.memoizedSerializedSize = total + unknownFields.getSerializedSize();
    }
    
    @Override
    public final void writeTo(final CodedOutputStream file) throws IOException {
        if ((this.bits & 0x1) == 0x1) {
            file.writeBool(1, this.enabled);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            file.writeMessage(2, (MessageLite)this.items.get(i));
        }
        for (int j = 0; j < this.weights.size(); ++j) {
            // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, and readFloat
            // in the parser turns those 4 bytes back into the same float.
            file.writeFixed32(3, Float.floatToRawIntBits(this.weights.getFloat(j)));
        }
        if ((this.bits & 0x2) == 0x2) {
            file.writeInt32(4, this.count);
        }
        if ((this.bits & 0x4) == 0x4) {
            file.writeString(5, this.label);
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
                return new Batch();
            }
            case 2: {
                return Batch.defaultInstance;
            }
            case 3: {
                // Both lists get makeImmutable() before null is returned. The other message types shown only
                // return null here.
                this.items.makeImmutable();
                this.weights.makeImmutable();
                return null;
            }
            case 4: {
                return new BatchBuilder(0);
            }
            case 5: {
                final Visitor visitor = (Visitor)o;
                final Batch batch = (Batch)o2;
                this.enabled = visitor.visitBoolean((this.bits & 0x1) == 0x1, this.enabled, (batch.bits & 0x1) == 0x1, batch.enabled);
                // The lists carry no presence bits, so visitList and visitFloatList take both
                // lists directly.
                this.items = visitor.visitList(this.items, batch.items);
                this.weights = visitor.visitFloatList(this.weights, batch.weights);
                this.count = visitor.visitInt((this.bits & 0x2) == 0x2, this.count, (batch.bits & 0x2) == 0x2, batch.count);
                this.label = visitor.visitString((this.bits & 0x4) == 0x4, this.label, (batch.bits & 0x4) == 0x4, batch.label);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= batch.bits;
                }
                return this;
            }
            case 6: {
                final CodedInputStream file = (CodedInputStream)o;
                final ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite)o2;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are 8 for field 1 varint, 18 for field 2 message, 26 for field 3
                        // packed, 29 for field 3 as a single fixed32, 32 for field 4 varint and 42
                        // for field 5 string. Tag 0, or an unmatched tag that parseUnknownField
                        // rejects, ends the loop.
                        final int tag = file.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bits |= 0x1;
                                this.enabled = file.readBool();
                                continue;
                            }
                            if (tag == 18) {
                                // The list is swapped through GeneratedMessageLite.mutableCopy while
                                // items.isModifiable() is false, before anything is added.
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                // readMessage parses the nested bytes with Attribute's parser and
                                // the same extension registry; each occurrence of tag 18 appends
                                // one element.
                                this.items.add((Attribute)file.readMessage(Attribute.parser(), extensionRegistryLite));
                                continue;
                            }
                            if (tag == 26) {
                                // packed weights
                                final int length = file.readRawVarint32();
                                final int limit = file.pushLimit(length);
                                if (!this.weights.isModifiable() && file.getBytesUntilLimit() > 0) {
                                    // Capacity grows by length / 4 floats, one per 4 bytes, so a
                                    // 12-byte run reserves room for 3 more. With a length of 0
                                    // nothing is copied and the loop below does not run.
                                    this.weights = this.weights.mutableCopyWithCapacity(this.weights.size() + length / 4);
                                }
                                // Reads floats until the pushed limit is reached, so the run ends
                                // after exactly length bytes.
                                while (file.getBytesUntilLimit() > 0) {
                                    this.weights.addFloat(file.readFloat());
                                }
                                // The limit taken from pushLimit(length) is handed back only after the
                                // whole run is read, pairing the two calls.
                                file.popLimit(limit);
                                continue;
                            }
                            if (tag == 29) {
                                // The unpacked form adds one float per tag, copying the list the
                                // first time it is found immutable.
                                if (!this.weights.isModifiable()) {
                                    this.weights = GeneratedMessageLite.mutableCopy(this.weights);
                                }
                                this.weights.addFloat(file.readFloat());
                                continue;
                            }
                            if (tag == 32) {
                                this.bits |= 0x2;
                                // Read as a plain varint, matching writeInt32 in writeTo.
                                this.count = file.readRawVarint32();
                                continue;
                            }
                            if (tag == 42) {
                                final String s = file.readString();
                                this.bits |= 0x4;
                                this.label = s;
                                continue;
                            }
                            if (this.parseUnknownField(tag, file)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (final InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                    catch (final IOException ex2) {
                        final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex2.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // The parsed values are held in this instance; this case returns the default
                // instance.
                return Batch.defaultInstance;
            }
            case 7: {
                return Batch.defaultInstance;
            }
            case 8: {
                if (Batch.PARSER == null) {
                    synchronized (Batch.class) {
                        if (Batch.PARSER == null) {
                            // The lock and the second null test ensure only one parser is built
                            // even when threads race, and the volatile field lets other threads
                            // see it complete.
                            Batch.PARSER = new DefaultInstanceBasedParser(Batch.defaultInstance);
                        }
                    }
                }
                return Batch.PARSER;
            }
        }
    }
    
    /**
     * Starts with the shared empty immutable lists, which the parser copies before its first add.
     * enabled and count keep the Java defaults false and 0.
     */
    private Batch() {
        this.items = GeneratedMessageLite.emptyProtobufList();
        this.weights = GeneratedMessageLite.emptyFloatList();
        this.label = "";
    }
    
    static {
        PARSER = null;
        (defaultInstance = new Batch()).makeImmutable();
    }
}

/*
 * Holds one protobuf-lite message with an enum-coded type (field 1), a byte string (field 2) and
 * two strings (fields 3 and 4). Each field has one presence bit in bits: 0x1, 0x2, 0x4 and 0x8.
 * The parse branch of dynamicMethod sets a bit when it reads that field. getSerializedSize and
 * writeTo emit only fields whose bit is set, in field order, then unknownFields. An immutable
 * default instance built in the static block backs parser() and the lazily created shared parser,
 * and Batch reads its repeated items through parser().
 */
package app.settings;

import app.types.AttributeType;

import app.config.DynamicSwitchMap;
import java.io.IOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


public final class Attribute extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    /**
     * Created and frozen with makeImmutable in the static block, returned by the default-instance
     * cases of dynamicMethod, and used to seed PARSER.
     */
    static final Attribute defaultInstance;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence flags are 0x1 type, 0x2 data, 0x4 name and 0x8 label. A field whose bit is clear is
     * neither sized nor written, whatever value it holds.
     */
    private int bits;
    /**
     * Raw wire number as read; the parser stores here only numbers that AttributeType.forNumber
     * maps to something other than 0.
     */
    private int type;
    private ByteString data;
    private String name;
    private String label;
    
    /**
     * Delegates to getParserForType on the default instance; Batch passes the result to
     * readMessage for each item it parses.
     */
    public static Parser parser()
    {
        return Attribute.defaultInstance.getParserForType();
    }
    
    public final boolean hasType()
    {
        return (this.bits & 0x1) == 0x1;
    }
    
    /**
     * The stored number goes through AttributeType.forNumber, and a result of 0 is reported as 1,
     * so this does not return 0. Any other result is returned unchanged.
     */
    public final int getType()
    {
        int value = AttributeType.forNumber(this.type);
        if (value == 0)
        {
            value = 1;
        }
        return value;
    }
    
    public final ByteString getData()
    {
        return this.data;
    }
    
    public final String getName()
    {
        return this.name;
    }
    
    public final boolean hasLabel()
    {
        return (this.bits & 0x8) == 0x8;
    }
    
    public final String getLabel()
    {
        return this.label;
    }

	@Override
    public final int getSerializedSize()
    {
        // -1 marks a size not yet computed; the first call stores the total in
        // memoizedSerializedSize and later calls return it without reading the fields again.
        final int v = this.memoizedSerializedSize;
        if (v != -1) {
            return v;
        }
        int size = 0;
        if ((this.bits & 0x1) == 0x1) {
            // computeEnumSize here and writeInt32 in writeTo both encode the number as a varint
            // under tag 1, so the counted size matches the written bytes.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type);
        }
        if ((this.bits & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.data);
        }
        if ((this.bits & 0x4) == 0x4) {
            size += CodedOutputStream.computeStringSize(3, this.name);
        }
        if ((this.bits & 0x8) == 0x8) {
            size += CodedOutputStream.computeStringSize(4, this.label);
        }
        return this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }
    
    @Override
    public final void writeTo(final CodedOutputStream file) throws IOException
    {
        if ((this.bits & 0x1) == 0x1) {
            file.writeInt32(1, this.type);
        }
        if ((this.bits & 0x2) == 0x2) {
            file.writeBytes(2, this.data);
        }
        if ((this.bits & 0x4) == 0x4) {
            file.writeString(3, this.name);
        }
        if ((this.bits & 0x8) == 0x8) {
            file.writeString(4, this.label);
        }
        // Unknown fields kept by parseUnknownField during parsing are written after the known
        // ones, so they survive a read-then-write round trip.
        unknownFields.writeTo(file);
    }
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        // The case number is looked up in DynamicSwitchMap.methodToInvokeOrdinal by the ordinal of
        // methodToInvoke; an ordinal mapped to an unlisted number throws
        // UnsupportedOperationException.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[methodToInvoke.ordinal()]) {
        default: {
            throw new UnsupportedOperationException();
        }
        case 1: {
            return new Attribute();
        }
        case 2: {
            return Attribute.defaultInstance;
        }
        case 3: {
            return null;
        }
        case 4: {
            return new AttributeBuilder(0);
        }
        case 5: {
            final Visitor visitor = (Visitor)o;
            final Attribute attribute = (Attribute)o2;
            // Each field is visited with its presence flag on both sides. Bits are OR'ed together
            // only for MergeFromVisitor.INSTANCE, so other visitors leave the presence flags as
            // they were.
            this.type = visitor.visitInt(this.hasType(), this.type, attribute.hasType(), attribute.type);
            this.data = visitor.visitByteString((this.bits & 0x2) == 0x2, this.data, (attribute.bits & 0x2) == 0x2, attribute.data);
            this.name = visitor.visitString((this.bits & 0x4) == 0x4, this.name, (attribute.bits & 0x4) == 0x4, attribute.name);
            this.label = visitor.visitString((this.bits & 0x8) == 0x8, this.label, (attribute.bits & 0x8) == 0x8, attribute.label);
            if (visitor == MergeFromVisitor.INSTANCE) {
                this.bits = (this.bits | attribute.bits);
            }
            return this;
        }
        case 6: {
            final CodedInputStream file = (CodedInputStream)o;
            boolean done = false;
            while (!done) {
                try {
                    // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, and 18,
                    // 26 and 34 are fields 2 to 4, length-delimited. Tag 0 ends the loop, as does
                    // a false result from parseUnknownField for an unmatched tag.
                    final int tag = file.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            final int value = file.readRawVarint32();
                            // A number mapped to 0 is handed to mergeVarintField with field 1 and is not
                            // stored, so hasType and type keep their earlier state.
                            if (AttributeType.forNumber(value) == 0) {
                                this.mergeVarintField(1, value);
                                continue;
                            }
                            this.bits |= 0x1;
                            this.type = value;
                            continue;
                        }
                        if (tag == 18) {
                            this.bits |= 0x2;
                            this.data = file.readBytes();
                            continue;
                        }
                        if (tag == 26) {
                            final String s = file.readString();
                            this.bits |= 0x4;
                            this.name = s;
                            continue;
                        }
                        if (tag == 34) {
                            final String s2 = file.readString();
                            this.bits |= 0x8;
                            this.label = s2;
                            continue;
                        }
                        if (this.parseUnknownField(tag, file)) {
                            continue;
                        }
                    }
                    done = true;
                }
                catch (final InvalidProtocolBufferException ex) {
                    // Marks this partly filled message as the unfinished result before rethrowing
                    // inside a RuntimeException, so fields read before the error stay reachable
                    // from the exception.
                    ex.setUnfinishedMessage(this);
                    throw new RuntimeException(ex);
                }
                catch (final IOException ex2) {
                    // Other I/O errors are turned into an InvalidProtocolBufferException with the
                    // same message, so both failure paths surface the same way.
                    final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex2.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
            }
            // Parsing fills this instance in place; the value returned here is the default
            // instance, not the parsed message.
            return Attribute.defaultInstance;
        }
        case 7: {
            return Attribute.defaultInstance;
        }
        case 8: {
            // Double-checked locking: the second null test, made under the class lock, keeps two
            // racing threads from each building a parser.
            if (Attribute.PARSER == null) {
                synchronized (Attribute.class) {
                    if (Attribute.PARSER == null) {
                        Attribute.PARSER = new DefaultInstanceBasedParser(Attribute.defaultInstance);
                    }
                }
            }
            return Attribute.PARSER;
        }
        }
    }
    
    /**
     * Non-null defaults make the getters return empty values rather than null for fields that were
     * never set.
     */
    private Attribute() {
		this.data = ByteString.EMPTY;
        this.name = "";
        this.label = "";
    }
    
    static {
        Attribute.PARSER = null;
        (defaultInstance = new Attribute()).makeImmutable();
    }
}

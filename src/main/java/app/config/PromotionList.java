/*
 * Carries fourteen protobuf fields, twelve of them repeated lists that are read entry by entry,
 * and moves them between objects and wire bytes. The protobuf runtime calls dynamicMethod to make
 * instances and builders, merge two messages, parse tags into the lists, freeze the lists and hand
 * out a shared parser. The index getters then read single entries. Parsing appends each occurrence
 * to its list in wire order, so the lists line up by index only as far as the sender kept them in
 * step; nothing here checks that their lengths match.
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The "ba" reply: app promotions as parallel lists (index i of each list is one app).
 */
public final class PromotionList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message behind parser(); it is frozen in the static block.
     */
    static final PromotionList defaultInstance = new PromotionList();
    private static volatile DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits for the two singular fields: 1 for active and 2 for alias. Repeated fields
     * need no bit, because an empty list means absent.
     */
    int bitField0;
    /**
     * Every list starts as the library's shared empty list, which is not modifiable; parsing
     * replaces it with a mutable copy before the first add.
     */
    ProtobufList headers = GeneratedMessageLite.emptyProtobufList();
    ProtobufList cookies = GeneratedMessageLite.emptyProtobufList();
    ProtobufList paths = GeneratedMessageLite.emptyProtobufList();
    ProtobufList hosts = GeneratedMessageLite.emptyProtobufList();
    ProtobufList users = GeneratedMessageLite.emptyProtobufList();
    ProtobufList groups = GeneratedMessageLite.emptyProtobufList();
    /**
     * Int lists hold primitives, which are read with getInt and written as varints.
     */
    IntList ranks = GeneratedMessageLite.emptyIntList();
    /**
     * Defaults match protobuf's, false and the empty string; the bits, not these values, decide
     * whether the fields are written.
     */
    boolean active = false;
    String alias = "";
    ProtobufList entries = GeneratedMessageLite.emptyProtobufList();
    ProtobufList notes = GeneratedMessageLite.emptyProtobufList();
    IntList weights = GeneratedMessageLite.emptyIntList();
    ProtobufList labels = GeneratedMessageLite.emptyProtobufList();
    ProtobufList extras = GeneratedMessageLite.emptyProtobufList();

    static {
        defaultInstance.makeImmutable();
    }

    private PromotionList() {
    }

    /**
     * Returns the parser that dynamicMethod builds lazily and shares.
     */
    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Count of the headers list; cookies, paths, hosts, users and groups have index getters only.
     */
    public final int getHeadersCount() {
        return this.headers.size();
    }

    /**
     * Each index getter throws IndexOutOfBoundsException for an index outside its own list,
     * whatever the lengths of the other lists.
     */
    public final String getHeaders(int index) {
        return (String) this.headers.get(index);
    }

    public final String getCookies(int index) {
        return (String) this.cookies.get(index);
    }

    public final String getPaths(int index) {
        return (String) this.paths.get(index);
    }

    public final String getHosts(int index) {
        return (String) this.hosts.get(index);
    }

    public final String getUsers(int index) {
        return (String) this.users.get(index);
    }

    public final String getGroups(int index) {
        return (String) this.groups.get(index);
    }

    public final int getRanksCount() {
        return this.ranks.size();
    }

    /**
     * Returns the primitive int, so a read does not box the value.
     */
    public final int getRanks(int index) {
        return this.ranks.getInt(index);
    }

    /**
     * Returns false when field 8 never arrived; only bit 1 of bitField0 tells that case apart from
     * an explicit false.
     */
    public final boolean getActive() {
        return this.active;
    }

    /**
     * Returns the empty string when field 9 never arrived.
     */
    public final String getAlias() {
        return this.alias;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    /**
     * Entries are whole TaggedMessage sub-messages parsed from field 10.
     */
    public final TaggedMessage getEntries(int index) {
        return (TaggedMessage) this.entries.get(index);
    }

    public final int getNotesCount() {
        return this.notes.size();
    }

    public final String getNotes(int index) {
        return (String) this.notes.get(index);
    }

    public final int getWeightsCount() {
        return this.weights.size();
    }

    public final int getWeights(int index) {
        return this.weights.getInt(index);
    }

    public final int getLabelsCount() {
        return this.labels.size();
    }

    public final String getLabels(int index) {
        return (String) this.labels.get(index);
    }

    public final int getExtrasCount() {
        return this.extras.size();
    }

    public final String getExtras(int index) {
        return (String) this.extras.get(index);
    }

    /**
     * checkWeight, checkLabel and checkExtra return exactly what the matching get method returns,
     * including its IndexOutOfBoundsException.
     */
    public final int checkWeight(int index) {
        return getWeights(index);
    }

    public final String checkLabel(int index) {
        return getLabels(index);
    }

    public final String checkExtra(int index) {
        return getExtras(index);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Maps the runtime's method ordinal through a lookup table; an unmapped value throws
        // UnsupportedOperationException.
        switch (DynamicSwitchMap.methodToInvokeOrdinal[method.ordinal()]) {
            case 1:
                return new PromotionList();
            case 2:
                return defaultInstance;
            case 3:
                // Freezes every list in place; a later parse into this instance finds isModifiable
                // false and copies a list before adding, so a frozen list is never altered.
                this.headers.makeImmutable();
                this.cookies.makeImmutable();
                this.paths.makeImmutable();
                this.hosts.makeImmutable();
                this.users.makeImmutable();
                this.groups.makeImmutable();
                this.ranks.makeImmutable();
                this.entries.makeImmutable();
                this.notes.makeImmutable();
                this.weights.makeImmutable();
                this.labels.makeImmutable();
                this.extras.makeImmutable();
                return null;
            case 4:
                // Returns an anonymous builder seeded with the default instance rather than a
                // named builder class.
                return new Builder(defaultInstance) {
                };
            case 5:
                Visitor visitor = (Visitor) arg0;
                PromotionList other = (PromotionList) arg1;
                // The visitor combines each pair of lists; on a merge the other side's elements
                // are appended, so merged lists grow.
                this.headers = visitor.visitList(this.headers, other.headers);
                this.cookies = visitor.visitList(this.cookies, other.cookies);
                this.paths = visitor.visitList(this.paths, other.paths);
                this.hosts = visitor.visitList(this.hosts, other.hosts);
                this.users = visitor.visitList(this.users, other.users);
                this.groups = visitor.visitList(this.groups, other.groups);
                this.ranks = visitor.visitIntList(this.ranks, other.ranks);
                // Singular fields pass both presence bits, so the visitor can tell a value set to
                // its default from an unset one.
                this.active = visitor.visitBoolean((this.bitField0 & 1) != 0, this.active, (other.bitField0 & 1) != 0, other.active);
                this.alias = visitor.visitString((this.bitField0 & 2) != 0, this.alias, (other.bitField0 & 2) != 0, other.alias);
                this.entries = visitor.visitList(this.entries, other.entries);
                this.notes = visitor.visitList(this.notes, other.notes);
                this.weights = visitor.visitIntList(this.weights, other.weights);
                this.labels = visitor.visitList(this.labels, other.labels);
                this.extras = visitor.visitList(this.extras, other.extras);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge unions the presence bits; for example, bits 1 and 2 give 3,
                    // after which both active and alias are written.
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
                            // A tag is the field number × 8 plus the wire type, so tags 10 to 50
                            // in steps of 8 are fields 1 to 6 as length-delimited strings; for
                            // example, 34 = 4 × 8 + 2 is hosts.
                            if (!this.headers.isModifiable()) {
                                // The copy is needed because the initial empty list, or one frozen
                                // earlier, rejects add.
                                this.headers = GeneratedMessageLite.mutableCopy(this.headers);
                            }
                            this.headers.add(input.readString());
                        } else if (tag == 18) {
                            if (!this.cookies.isModifiable()) {
                                this.cookies = GeneratedMessageLite.mutableCopy(this.cookies);
                            }
                            this.cookies.add(input.readString());
                        } else if (tag == 26) {
                            if (!this.paths.isModifiable()) {
                                this.paths = GeneratedMessageLite.mutableCopy(this.paths);
                            }
                            this.paths.add(input.readString());
                        } else if (tag == 34) {
                            if (!this.hosts.isModifiable()) {
                                this.hosts = GeneratedMessageLite.mutableCopy(this.hosts);
                            }
                            this.hosts.add(input.readString());
                        } else if (tag == 42) {
                            if (!this.users.isModifiable()) {
                                this.users = GeneratedMessageLite.mutableCopy(this.users);
                            }
                            this.users.add(input.readString());
                        } else if (tag == 50) {
                            if (!this.groups.isModifiable()) {
                                this.groups = GeneratedMessageLite.mutableCopy(this.groups);
                            }
                            this.groups.add(input.readString());
                        } else if (tag == 56) {
                            // Tag 56 = 7 × 8 + 0 is field 7 as a varint, and each occurrence adds
                            // one rank.
                            if (!this.ranks.isModifiable()) {
                                this.ranks = GeneratedMessageLite.mutableCopy(this.ranks);
                            }
                            this.ranks.addInt(input.readInt32());
                        } else if (tag == 64) {
                            // Tag 64 is field 8 as a varint; a repeated occurrence overwrites the
                            // last, and the bit records arrival even when the value is false.
                            this.active = input.readBool();
                            this.bitField0 |= 1;
                        } else if (tag == 74) {
                            // Tag 74 is field 9 as a string, and the last occurrence wins.
                            this.alias = input.readString();
                            this.bitField0 |= 2;
                        } else if (tag == 82) {
                            if (!this.entries.isModifiable()) {
                                this.entries = GeneratedMessageLite.mutableCopy(this.entries);
                            }
                            // Tag 82 is field 10; each occurrence is parsed as a full
                            // TaggedMessage with the same extension registry and then appended.
                            this.entries.add(input.readMessage(TaggedMessage.parser(), extensionRegistry));
                        } else if (tag == 90) {
                            // Tags 90, 106 and 114 are the string fields 11, 13 and 14; for
                            // example, 106 = 13 × 8 + 2.
                            if (!this.notes.isModifiable()) {
                                this.notes = GeneratedMessageLite.mutableCopy(this.notes);
                            }
                            this.notes.add(input.readString());
                        } else if (tag == 96) {
                            if (!this.weights.isModifiable()) {
                                this.weights = GeneratedMessageLite.mutableCopy(this.weights);
                            }
                            // Tag 96 = 12 × 8 + 0 carries one weight varint per occurrence.
                            this.weights.addInt(input.readInt32());
                        } else if (tag == 106) {
                            if (!this.labels.isModifiable()) {
                                this.labels = GeneratedMessageLite.mutableCopy(this.labels);
                            }
                            this.labels.add(input.readString());
                        } else if (tag == 114) {
                            if (!this.extras.isModifiable()) {
                                this.extras = GeneratedMessageLite.mutableCopy(this.extras);
                            }
                            this.extras.add(input.readString());
                        } else if (!parseUnknownField(tag, input)) {
                            // Fields that no branch matches are kept by parseUnknownField, and
                            // writeTo later writes them back.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures surface as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are recast into the same protobuf exception type and keep
                        // only their message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile field: the outer test skips the lock once
                // the parser exists, and the inner test stops two threads from both creating it.
                if (PARSER == null) {
                    synchronized (PromotionList.class) {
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
        // Fields go out in number order 1 to 14, and each list element becomes its own tagged
        // record, so an empty list writes nothing.
        for (int i = 0; i < this.headers.size(); i++) {
            output.writeString(1, (String) this.headers.get(i));
        }
        for (int i = 0; i < this.cookies.size(); i++) {
            output.writeString(2, (String) this.cookies.get(i));
        }
        for (int i = 0; i < this.paths.size(); i++) {
            output.writeString(3, (String) this.paths.get(i));
        }
        for (int i = 0; i < this.hosts.size(); i++) {
            output.writeString(4, (String) this.hosts.get(i));
        }
        for (int i = 0; i < this.users.size(); i++) {
            output.writeString(5, (String) this.users.get(i));
        }
        for (int i = 0; i < this.groups.size(); i++) {
            output.writeString(6, (String) this.groups.get(i));
        }
        // Ints are written as varints, so a negative value takes ten bytes plus its tag.
        for (int i = 0; i < this.ranks.size(); i++) {
            output.writeInt32(7, this.ranks.getInt(i));
        }
        // Written only when bit 1 is set, so an explicit false reaches the wire while an unset
        // flag is left out.
        if ((this.bitField0 & 1) != 0) {
            output.writeBool(8, this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeString(9, this.alias);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(10, (MessageLite) this.entries.get(i));
        }
        for (int i = 0; i < this.notes.size(); i++) {
            output.writeString(11, (String) this.notes.get(i));
        }
        for (int i = 0; i < this.weights.size(); i++) {
            output.writeInt32(12, this.weights.getInt(i));
        }
        for (int i = 0; i < this.labels.size(); i++) {
            output.writeString(13, (String) this.labels.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            output.writeString(14, (String) this.extras.get(i));
        }
        // Unknown fields kept from parsing are appended after the known ones.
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
        // Mirrors writeTo term by term: a string costs one tag byte, a length varint and its UTF-8
        // bytes, so "ab" in field 1 costs 1 + 1 + 2 = 4.
        for (int i = 0; i < this.headers.size(); i++) {
            size += CodedOutputStream.computeStringSize(1, (String) this.headers.get(i));
        }
        for (int i = 0; i < this.cookies.size(); i++) {
            size += CodedOutputStream.computeStringSize(2, (String) this.cookies.get(i));
        }
        for (int i = 0; i < this.paths.size(); i++) {
            size += CodedOutputStream.computeStringSize(3, (String) this.paths.get(i));
        }
        for (int i = 0; i < this.hosts.size(); i++) {
            size += CodedOutputStream.computeStringSize(4, (String) this.hosts.get(i));
        }
        for (int i = 0; i < this.users.size(); i++) {
            size += CodedOutputStream.computeStringSize(5, (String) this.users.get(i));
        }
        for (int i = 0; i < this.groups.size(); i++) {
            size += CodedOutputStream.computeStringSize(6, (String) this.groups.get(i));
        }
        for (int i = 0; i < this.ranks.size(); i++) {
            // An int32 costs its tag plus a varint: 5 in field 7 costs 1 + 1 = 2, while -1 costs 1
            // + 10 = 11.
            size += CodedOutputStream.computeInt32Size(7, this.ranks.getInt(i));
        }
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutputStream.computeBoolSize(8, this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            size += CodedOutputStream.computeStringSize(9, this.alias);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            // A message entry costs its tag, a length varint and the entry's own serialized size.
            size += CodedOutputStream.computeMessageSize(10, (MessageLite) this.entries.get(i));
        }
        for (int i = 0; i < this.notes.size(); i++) {
            size += CodedOutputStream.computeStringSize(11, (String) this.notes.get(i));
        }
        for (int i = 0; i < this.weights.size(); i++) {
            // The tag for field 12 still fits in one byte, since field numbers up to 15 do.
            size += CodedOutputStream.computeInt32Size(12, this.weights.getInt(i));
        }
        for (int i = 0; i < this.labels.size(); i++) {
            size += CodedOutputStream.computeStringSize(13, (String) this.labels.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            size += CodedOutputStream.computeStringSize(14, (String) this.extras.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        // Stored so that later calls skip the recount.
        this.memoizedSerializedSize = size;
        return size;
    }
}

/*
 * Holds a flat record of many scalar, string and repeated fields and converts it to and from the
 * protocol buffer wire format through the GeneratedMessageLite runtime. Two int words of presence
 * bits record which singular fields were set, and getSerializedSize, writeTo, the VISIT merge and
 * the stream parser all test or set the same bit for each field, so the four must stay in step.
 * The static access$ methods each set one field together with its bit, or append to the int list.
 * dynamicMethod is the single dispatch point the runtime calls for construction, freezing,
 * merging, parsing and parser lookup. A shared frozen default instance backs getDefaultInstance,
 * newBuilder and parser().
 */
package app.config;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * The constructor is private, so the only instances created in this class come from the static
 * initializer and the NEW_MUTABLE_INSTANCE case; everything else starts from one of those.
 */
public final class CacheConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty instance, frozen in the static initializer; dynamicMethod also returns it for
     * IS_INITIALIZED, GET_DEFAULT_INSTANCE and after MERGE_FROM_STREAM.
     */
    static final CacheConfig defaultInstance;
    /**
     * Created lazily inside GET_PARSER under the class lock; volatile so that a thread which sees
     * it non-null also sees a fully constructed parser.
     */
    private static volatile DefaultInstanceBasedParser parser = null;
    /**
     * Singular int64 fields are varint encoded: endTime is field 2 with tag 16, and 300 costs one
     * tag byte plus two value bytes.
     */
    long endTime;
    long startTime;
    /**
     * String fields start as the empty string, never null, and are written only when their bit is
     * set, so an unset name writes nothing while a name set to the empty string still costs two
     * bytes: tag 26 and a zero length.
     */
    String name = "";
    String title = "";
    String description = "";
    String author = "";
    String source = "";
    String url = "";
    String imageUrl = "";
    String iconUrl = "";
    String linkUrl = "";
    String trackingId = "";
    String category = "";
    String label = "";
    String platform = "";
    String locale = "";
    String experimentName = "";
    String groupName = "";
    String revision = "";
    String configKey = "";
    /**
     * Int32 fields are varints: a value from 0 to 127 takes one byte, while any negative value is
     * sign-extended to ten bytes, so priority -1 costs eleven bytes with its tag.
     */
    int priority;
    int weight;
    int quota;
    int retryCount;
    int maxAttempts;
    long sequence;
    int batchSize;
    int timeoutSeconds;
    int cacheTtl;
    int bucket;
    int shard;
    int region;
    int version;
    int minAppVersion;
    int maxAppVersion;
    long expiry;
    boolean enabled;
    boolean forceUpdate;
    /**
     * Repeated field 48. It starts as the shared empty list and has no presence bit, so an empty
     * list writes nothing; before any add it is replaced by a mutable copy whenever isModifiable()
     * is false.
     */
    private ProtobufList tags = GeneratedMessageLite.emptyProtobufList();
    private long seed;
    private boolean sticky;
    /**
     * Written in the fixed 4-byte form through floatToRawIntBits, so the exact bit pattern,
     * including any NaN payload, reaches the wire and readFloat restores it.
     */
    float brightness;
    float contrast;
    boolean visible;
    long deadline;
    long lastModified;
    long createdAt;
    int rank;
    int score;
    int depth;
    int level;
    int limit;
    int offset;
    int threshold;
    int steps;
    int interval;
    int buildDate;
    int hits;
    int misses;
    /**
     * Field 71 uses the fixed 8-byte form, so it always costs ten bytes (a two-byte tag plus
     * eight) whatever the value, unlike the varint longs above.
     */
    long ttlMillis;
    int code;
    int status;
    /**
     * Repeated field 74 with no presence bit; writeTo emits it unpacked, one tag per element,
     * while the parser accepts both the unpacked and the packed form.
     */
    IntList values = GeneratedMessageLite.emptyIntList();
    // Presence bits: presenceBits0 covers fields 1-43, presenceBits1 fields 44-73.
    int presenceBits0;
    /**
     * Bits are handed out in field-number order and skip gaps: field 10 is bit 7 (128) of
     * presenceBits0 because fields 8 and 9 have none, and field 49 is bit 4 (16) of presenceBits1
     * because repeated field 48 takes no bit. Field 43 uses the sign bit, hence the
     * Integer.MIN_VALUE tests.
     */
    int presenceBits1;

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; any other value is returned
        // straight away without walking the fields again.
        int result = this.memoizedSerializedSize;
        if (result != -1) {
            return result;
        }
        int size = 0;
        if ((this.presenceBits0 & 1) == 1) {
            // size starts at 0, so the first term is just assigned. startTime 300 adds
            // computeInt64Size = 1 tag byte + 2 varint bytes = 3.
            size = 0 + CodedOutputStream.computeInt64Size(1, this.startTime);
        }
        if ((this.presenceBits0 & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.endTime);
        }
        if ((this.presenceBits0 & 4) == 4) {
            // computeStringSize counts tag, length prefix and UTF-8 bytes: name "abc" gives 1 + 1
            // + 3 = 5, and a 200-byte string gives 1 + 2 + 200 = 203.
            size += CodedOutputStream.computeStringSize(3, this.name);
        }
        if ((this.presenceBits0 & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, this.title);
        }
        if ((this.presenceBits0 & 16) == 16) {
            size += CodedOutputStream.computeStringSize(5, this.description);
        }
        if ((this.presenceBits0 & 32) == 32) {
            size += CodedOutputStream.computeStringSize(6, this.author);
        }
        if ((this.presenceBits0 & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, this.source);
        }
        if ((this.presenceBits0 & 128) == 128) {
            // Field 10 has tag 80, still one byte; priority 5 gives 1 + 1 = 2.
            size += CodedOutputStream.computeInt32Size(10, this.priority);
        }
        if ((this.presenceBits0 & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(11, this.weight);
        }
        if ((this.presenceBits0 & 512) == 512) {
            size += CodedOutputStream.computeStringSize(14, this.url);
        }
        if ((this.presenceBits0 & 1024) == 1024) {
            size += CodedOutputStream.computeStringSize(15, this.imageUrl);
        }
        if ((this.presenceBits0 & 2048) == 2048) {
            // Field 16 is the first whose tag (16 << 3 | 2 = 130) exceeds 127, so from here on
            // every tag costs two varint bytes.
            size += CodedOutputStream.computeStringSize(16, this.iconUrl);
        }
        if ((this.presenceBits0 & 4096) == 4096) {
            size += CodedOutputStream.computeStringSize(20, this.linkUrl);
        }
        if ((this.presenceBits0 & 8192) == 8192) {
            size += CodedOutputStream.computeStringSize(21, this.trackingId);
        }
        if ((this.presenceBits0 & 16384) == 16384) {
            size += CodedOutputStream.computeStringSize(22, this.category);
        }
        if ((this.presenceBits0 & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(23, this.quota);
        }
        if ((this.presenceBits0 & 65536) == 65536) {
            size += CodedOutputStream.computeStringSize(25, this.label);
        }
        if ((this.presenceBits0 & 131072) == 131072) {
            size += CodedOutputStream.computeInt32Size(26, this.retryCount);
        }
        if ((this.presenceBits0 & 262144) == 262144) {
            size += CodedOutputStream.computeInt32Size(27, this.maxAttempts);
        }
        if ((this.presenceBits0 & 524288) == 524288) {
            size += CodedOutputStream.computeInt64Size(28, this.sequence);
        }
        if ((this.presenceBits0 & 1048576) == 1048576) {
            size += CodedOutputStream.computeInt32Size(29, this.batchSize);
        }
        if ((this.presenceBits0 & 2097152) == 2097152) {
            size += CodedOutputStream.computeInt32Size(30, this.timeoutSeconds);
        }
        if ((this.presenceBits0 & 4194304) == 4194304) {
            size += CodedOutputStream.computeInt32Size(31, this.cacheTtl);
        }
        if ((this.presenceBits0 & 8388608) == 8388608) {
            size += CodedOutputStream.computeInt32Size(32, this.bucket);
        }
        if ((this.presenceBits0 & 16777216) == 16777216) {
            size += CodedOutputStream.computeInt32Size(33, this.shard);
        }
        if ((this.presenceBits0 & 33554432) == 33554432) {
            size += CodedOutputStream.computeInt32Size(34, this.region);
        }
        if ((this.presenceBits0 & 67108864) == 67108864) {
            size += CodedOutputStream.computeInt32Size(35, this.version);
        }
        if ((this.presenceBits0 & 134217728) == 134217728) {
            size += CodedOutputStream.computeStringSize(36, this.platform);
        }
        if ((this.presenceBits0 & 268435456) == 268435456) {
            size += CodedOutputStream.computeStringSize(38, this.locale);
        }
        if ((this.presenceBits0 & 536870912) == 536870912) {
            size += CodedOutputStream.computeInt32Size(41, this.minAppVersion);
        }
        if ((this.presenceBits0 & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeInt32Size(42, this.maxAppVersion);
        }
        // Integer.MIN_VALUE is the int with only bit 31 set, the presence bit of field 43; the
        // equality test works as for the other masks.
        if ((this.presenceBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            size += CodedOutputStream.computeInt64Size(43, this.expiry);
        }
        // From field 44 onward the bits live in presenceBits1, starting again at 1.
        if ((this.presenceBits1 & 1) == 1) {
            size += CodedOutputStream.computeBoolSize(44, this.enabled);
        }
        if ((this.presenceBits1 & 2) == 2) {
            size += CodedOutputStream.computeStringSize(45, this.experimentName);
        }
        if ((this.presenceBits1 & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(46, this.forceUpdate);
        }
        if ((this.presenceBits1 & 8) == 8) {
            size += CodedOutputStream.computeStringSize(47, this.configKey);
        }
        // Tags have no presence bit; each element costs its length-prefixed UTF-8 size plus a
        // two-byte tag, because 48 << 3 | 2 = 386 needs two varint bytes. For ["a", "bc"]: data
        // (1+1) + (1+2) = 5, tags 2 * 2 = 4, total 9.
        int dataSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag((String) this.tags.get(i));
        }
        // size2 carries the running total on from size; tag bytes are added as a product rather
        // than per element inside the loop.
        int size2 = size + dataSize + (this.tags.size() * 2);
        if ((this.presenceBits1 & 16) == 16) {
            size2 += CodedOutputStream.computeInt64Size(49, this.seed);
        }
        if ((this.presenceBits1 & 32) == 32) {
            size2 += CodedOutputStream.computeBoolSize(50, this.sticky);
        }
        if ((this.presenceBits1 & 64) == 64) {
            // Floats are fixed 4-byte values, so only the tag needs computing: 51 << 3 | 5 = 413
            // takes two bytes, six bytes in all.
            size2 += CodedOutputStream.computeTagSize(51) + 4;
        }
        if ((this.presenceBits1 & 128) == 128) {
            size2 += CodedOutputStream.computeTagSize(52) + 4;
        }
        if ((this.presenceBits1 & 256) == 256) {
            size2 += CodedOutputStream.computeBoolSize(53, this.visible);
        }
        if ((this.presenceBits1 & 512) == 512) {
            size2 += CodedOutputStream.computeStringSize(54, this.groupName);
        }
        if ((this.presenceBits1 & 1024) == 1024) {
            size2 += CodedOutputStream.computeInt64Size(55, this.deadline);
        }
        if ((this.presenceBits1 & 2048) == 2048) {
            size2 += CodedOutputStream.computeInt64Size(56, this.lastModified);
        }
        if ((this.presenceBits1 & 4096) == 4096) {
            size2 += CodedOutputStream.computeInt64Size(57, this.createdAt);
        }
        if ((this.presenceBits1 & 8192) == 8192) {
            size2 += CodedOutputStream.computeInt32Size(58, this.rank);
        }
        if ((this.presenceBits1 & 16384) == 16384) {
            size2 += CodedOutputStream.computeInt32Size(59, this.score);
        }
        if ((this.presenceBits1 & 32768) == 32768) {
            size2 += CodedOutputStream.computeInt32Size(60, this.depth);
        }
        if ((this.presenceBits1 & 65536) == 65536) {
            size2 += CodedOutputStream.computeInt32Size(61, this.level);
        }
        if ((this.presenceBits1 & 131072) == 131072) {
            size2 += CodedOutputStream.computeInt32Size(62, this.limit);
        }
        if ((this.presenceBits1 & 262144) == 262144) {
            size2 += CodedOutputStream.computeInt32Size(63, this.offset);
        }
        if ((this.presenceBits1 & 524288) == 524288) {
            size2 += CodedOutputStream.computeInt32Size(64, this.threshold);
        }
        if ((this.presenceBits1 & 1048576) == 1048576) {
            size2 += CodedOutputStream.computeInt32Size(65, this.steps);
        }
        if ((this.presenceBits1 & 2097152) == 2097152) {
            size2 += CodedOutputStream.computeInt32Size(66, this.interval);
        }
        if ((this.presenceBits1 & 4194304) == 4194304) {
            size2 += CodedOutputStream.computeInt32Size(67, this.buildDate);
        }
        if ((this.presenceBits1 & 8388608) == 8388608) {
            size2 += CodedOutputStream.computeStringSize(68, this.revision);
        }
        if ((this.presenceBits1 & 16777216) == 16777216) {
            size2 += CodedOutputStream.computeInt32Size(69, this.hits);
        }
        if ((this.presenceBits1 & 33554432) == 33554432) {
            size2 += CodedOutputStream.computeInt32Size(70, this.misses);
        }
        if ((this.presenceBits1 & 67108864) == 67108864) {
            // ttlMillis is fixed64: two tag bytes plus eight, independent of the value, matching
            // writeFixed64 in writeTo.
            size2 += CodedOutputStream.computeTagSize(71) + 8;
        }
        if ((this.presenceBits1 & 134217728) == 134217728) {
            size2 += CodedOutputStream.computeInt32Size(72, this.code);
        }
        if ((this.presenceBits1 & 268435456) == 268435456) {
            size2 += CodedOutputStream.computeInt32Size(73, this.status);
        }
        // Each element of values is counted as a bare varint, then two tag bytes per element for
        // tag 592; [1, -1] gives 1 + 10 data bytes plus 4 tag bytes, 15. This matches the unpacked
        // form that writeTo emits.
        int dataSize2 = 0;
        for (int i2 = 0; i2 < this.values.size(); i2++) {
            dataSize2 += CodedOutputStream.computeInt32SizeNoTag(this.values.getInt(i2));
        }
        int size3 = size2 + dataSize2 + (this.values.size() * 2);
        // Unknown fields kept by the parser are counted last, and the sum is cached for every
        // later call.
        this.memoizedSerializedSize = this.unknownFields.getSerializedSize() + size3;
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, with tags after field 47, values
        // after field 73 and unknown fields at the end. Every write here must match one term of
        // getSerializedSize; if the two disagree, any length prefix built from that size is wrong.
        if ((this.presenceBits0 & 1) == 1) {
            output.writeInt64(1, this.startTime);
        }
        if ((this.presenceBits0 & 2) == 2) {
            output.writeInt64(2, this.endTime);
        }
        if ((this.presenceBits0 & 4) == 4) {
            output.writeString(3, this.name);
        }
        if ((this.presenceBits0 & 8) == 8) {
            output.writeString(4, this.title);
        }
        if ((this.presenceBits0 & 16) == 16) {
            output.writeString(5, this.description);
        }
        if ((this.presenceBits0 & 32) == 32) {
            output.writeString(6, this.author);
        }
        if ((this.presenceBits0 & 64) == 64) {
            output.writeString(7, this.source);
        }
        if ((this.presenceBits0 & 128) == 128) {
            output.writeInt32(10, this.priority);
        }
        if ((this.presenceBits0 & 256) == 256) {
            output.writeInt32(11, this.weight);
        }
        if ((this.presenceBits0 & 512) == 512) {
            output.writeString(14, this.url);
        }
        if ((this.presenceBits0 & 1024) == 1024) {
            output.writeString(15, this.imageUrl);
        }
        if ((this.presenceBits0 & 2048) == 2048) {
            output.writeString(16, this.iconUrl);
        }
        if ((this.presenceBits0 & 4096) == 4096) {
            output.writeString(20, this.linkUrl);
        }
        if ((this.presenceBits0 & 8192) == 8192) {
            output.writeString(21, this.trackingId);
        }
        if ((this.presenceBits0 & 16384) == 16384) {
            output.writeString(22, this.category);
        }
        if ((this.presenceBits0 & 32768) == 32768) {
            output.writeInt32(23, this.quota);
        }
        if ((this.presenceBits0 & 65536) == 65536) {
            output.writeString(25, this.label);
        }
        if ((this.presenceBits0 & 131072) == 131072) {
            output.writeInt32(26, this.retryCount);
        }
        if ((this.presenceBits0 & 262144) == 262144) {
            output.writeInt32(27, this.maxAttempts);
        }
        if ((this.presenceBits0 & 524288) == 524288) {
            output.writeInt64(28, this.sequence);
        }
        if ((this.presenceBits0 & 1048576) == 1048576) {
            output.writeInt32(29, this.batchSize);
        }
        if ((this.presenceBits0 & 2097152) == 2097152) {
            output.writeInt32(30, this.timeoutSeconds);
        }
        if ((this.presenceBits0 & 4194304) == 4194304) {
            output.writeInt32(31, this.cacheTtl);
        }
        if ((this.presenceBits0 & 8388608) == 8388608) {
            output.writeInt32(32, this.bucket);
        }
        if ((this.presenceBits0 & 16777216) == 16777216) {
            output.writeInt32(33, this.shard);
        }
        if ((this.presenceBits0 & 33554432) == 33554432) {
            output.writeInt32(34, this.region);
        }
        if ((this.presenceBits0 & 67108864) == 67108864) {
            output.writeInt32(35, this.version);
        }
        if ((this.presenceBits0 & 134217728) == 134217728) {
            output.writeString(36, this.platform);
        }
        if ((this.presenceBits0 & 268435456) == 268435456) {
            output.writeString(38, this.locale);
        }
        if ((this.presenceBits0 & 536870912) == 536870912) {
            output.writeInt32(41, this.minAppVersion);
        }
        if ((this.presenceBits0 & 1073741824) == 1073741824) {
            output.writeInt32(42, this.maxAppVersion);
        }
        if ((this.presenceBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            output.writeInt64(43, this.expiry);
        }
        if ((this.presenceBits1 & 1) == 1) {
            output.writeBool(44, this.enabled);
        }
        if ((this.presenceBits1 & 2) == 2) {
            output.writeString(45, this.experimentName);
        }
        if ((this.presenceBits1 & 4) == 4) {
            output.writeBool(46, this.forceUpdate);
        }
        if ((this.presenceBits1 & 8) == 8) {
            output.writeString(47, this.configKey);
        }
        // Every element is written, duplicates and empty strings included, in list order.
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeString(48, (String) this.tags.get(i));
        }
        if ((this.presenceBits1 & 16) == 16) {
            output.writeInt64(49, this.seed);
        }
        if ((this.presenceBits1 & 32) == 32) {
            output.writeBool(50, this.sticky);
        }
        if ((this.presenceBits1 & 64) == 64) {
            // floatToRawIntBits keeps the exact bits; the parser's readFloat for tag 413 turns
            // them back into the same float.
            output.writeFixed32(51, Float.floatToRawIntBits(this.brightness));
        }
        if ((this.presenceBits1 & 128) == 128) {
            output.writeFixed32(52, Float.floatToRawIntBits(this.contrast));
        }
        if ((this.presenceBits1 & 256) == 256) {
            output.writeBool(53, this.visible);
        }
        if ((this.presenceBits1 & 512) == 512) {
            output.writeString(54, this.groupName);
        }
        if ((this.presenceBits1 & 1024) == 1024) {
            output.writeInt64(55, this.deadline);
        }
        if ((this.presenceBits1 & 2048) == 2048) {
            output.writeInt64(56, this.lastModified);
        }
        if ((this.presenceBits1 & 4096) == 4096) {
            output.writeInt64(57, this.createdAt);
        }
        if ((this.presenceBits1 & 8192) == 8192) {
            output.writeInt32(58, this.rank);
        }
        if ((this.presenceBits1 & 16384) == 16384) {
            output.writeInt32(59, this.score);
        }
        if ((this.presenceBits1 & 32768) == 32768) {
            output.writeInt32(60, this.depth);
        }
        if ((this.presenceBits1 & 65536) == 65536) {
            output.writeInt32(61, this.level);
        }
        if ((this.presenceBits1 & 131072) == 131072) {
            output.writeInt32(62, this.limit);
        }
        if ((this.presenceBits1 & 262144) == 262144) {
            output.writeInt32(63, this.offset);
        }
        if ((this.presenceBits1 & 524288) == 524288) {
            output.writeInt32(64, this.threshold);
        }
        if ((this.presenceBits1 & 1048576) == 1048576) {
            output.writeInt32(65, this.steps);
        }
        if ((this.presenceBits1 & 2097152) == 2097152) {
            output.writeInt32(66, this.interval);
        }
        if ((this.presenceBits1 & 4194304) == 4194304) {
            output.writeInt32(67, this.buildDate);
        }
        if ((this.presenceBits1 & 8388608) == 8388608) {
            output.writeString(68, this.revision);
        }
        if ((this.presenceBits1 & 16777216) == 16777216) {
            output.writeInt32(69, this.hits);
        }
        if ((this.presenceBits1 & 33554432) == 33554432) {
            output.writeInt32(70, this.misses);
        }
        if ((this.presenceBits1 & 67108864) == 67108864) {
            // Written as fixed 8 bytes, so the parser must read tag 569 with readFixed64, not as a
            // varint.
            output.writeFixed64(71, this.ttlMillis);
        }
        if ((this.presenceBits1 & 134217728) == 134217728) {
            output.writeInt32(72, this.code);
        }
        if ((this.presenceBits1 & 268435456) == 268435456) {
            output.writeInt32(73, this.status);
        }
        // Unpacked: one tag 592 per element, even though MERGE_FROM_STREAM also accepts the packed
        // tag 594.
        for (int i2 = 0; i2 < this.values.size(); i2++) {
            output.writeInt32(74, this.values.getInt(i2));
        }
        // Unknown fields kept from parsing are written back, so a parse-then-write round trip
        // keeps fields this class does not name.
        this.unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime calls this one method for every generic operation. Cases that break instead
        // of returning fall through to the final return of defaultInstance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Gives the runtime a fresh message to parse or merge into, with every bit clear
                // and both lists still the shared empty ones.
                return new CacheConfig();
            case IS_INITIALIZED:
                // There is no required-field check: every call returns the non-null default
                // instance.
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Only the two lists are frozen; singular fields are left as they are. Later
                // appends to either list first swap it for a mutableCopy, as the parser and
                // access$200 do.
                this.tags.makeImmutable();
                this.values.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new CacheConfigBuilder(0);
            case VISIT:
                // Merges or compares other into this. Each visit call gets both presence flags and
                // both values and returns the value to keep; with the merge visitor, a field set
                // in other replaces the value in this.
                Visitor visitor = (Visitor) arg0;
                CacheConfig other = (CacheConfig) arg1;
                this.startTime = visitor.visitLong((this.presenceBits0 & 1) == 1, this.startTime, (other.presenceBits0 & 1) == 1, other.startTime);
                this.endTime = visitor.visitLong((this.presenceBits0 & 2) == 2, this.endTime, (other.presenceBits0 & 2) == 2, other.endTime);
                this.name = visitor.visitString((this.presenceBits0 & 4) == 4, this.name, (other.presenceBits0 & 4) == 4, other.name);
                this.title = visitor.visitString((this.presenceBits0 & 8) == 8, this.title, (other.presenceBits0 & 8) == 8, other.title);
                this.description = visitor.visitString((this.presenceBits0 & 16) == 16, this.description, (other.presenceBits0 & 16) == 16, other.description);
                this.author = visitor.visitString((this.presenceBits0 & 32) == 32, this.author, (other.presenceBits0 & 32) == 32, other.author);
                this.source = visitor.visitString((this.presenceBits0 & 64) == 64, this.source, (other.presenceBits0 & 64) == 64, other.source);
                // Every visit call pairs each presence flag with its value.
                this.priority = visitor.visitInt((this.presenceBits0 & 128) == 128, this.priority, (other.presenceBits0 & 128) == 128, other.priority);
                this.weight = visitor.visitInt((this.presenceBits0 & 256) == 256, this.weight, (other.presenceBits0 & 256) == 256, other.weight);
                this.url = visitor.visitString((this.presenceBits0 & 512) == 512, this.url, (other.presenceBits0 & 512) == 512, other.url);
                this.imageUrl = visitor.visitString((this.presenceBits0 & 1024) == 1024, this.imageUrl, (other.presenceBits0 & 1024) == 1024, other.imageUrl);
                this.iconUrl = visitor.visitString((this.presenceBits0 & 2048) == 2048, this.iconUrl, (other.presenceBits0 & 2048) == 2048, other.iconUrl);
                this.linkUrl = visitor.visitString((this.presenceBits0 & 4096) == 4096, this.linkUrl, (other.presenceBits0 & 4096) == 4096, other.linkUrl);
                this.trackingId = visitor.visitString((this.presenceBits0 & 8192) == 8192, this.trackingId, (other.presenceBits0 & 8192) == 8192, other.trackingId);
                this.category = visitor.visitString((this.presenceBits0 & 16384) == 16384, this.category, (other.presenceBits0 & 16384) == 16384, other.category);
                this.quota = visitor.visitInt((this.presenceBits0 & 32768) == 32768, this.quota, (other.presenceBits0 & 32768) == 32768, other.quota);
                this.label = visitor.visitString((this.presenceBits0 & 65536) == 65536, this.label, (other.presenceBits0 & 65536) == 65536, other.label);
                this.retryCount = visitor.visitInt((this.presenceBits0 & 131072) == 131072, this.retryCount, (other.presenceBits0 & 131072) == 131072, other.retryCount);
                this.maxAttempts = visitor.visitInt((this.presenceBits0 & 262144) == 262144, this.maxAttempts, (other.presenceBits0 & 262144) == 262144, other.maxAttempts);
                this.sequence = visitor.visitLong((this.presenceBits0 & 524288) == 524288, this.sequence, (other.presenceBits0 & 524288) == 524288, other.sequence);
                this.batchSize = visitor.visitInt((this.presenceBits0 & 1048576) == 1048576, this.batchSize, (other.presenceBits0 & 1048576) == 1048576, other.batchSize);
                this.timeoutSeconds = visitor.visitInt((this.presenceBits0 & 2097152) == 2097152, this.timeoutSeconds, (other.presenceBits0 & 2097152) == 2097152, other.timeoutSeconds);
                this.cacheTtl = visitor.visitInt((this.presenceBits0 & 4194304) == 4194304, this.cacheTtl, (other.presenceBits0 & 4194304) == 4194304, other.cacheTtl);
                this.bucket = visitor.visitInt((this.presenceBits0 & 8388608) == 8388608, this.bucket, (other.presenceBits0 & 8388608) == 8388608, other.bucket);
                this.shard = visitor.visitInt((this.presenceBits0 & 16777216) == 16777216, this.shard, (other.presenceBits0 & 16777216) == 16777216, other.shard);
                this.region = visitor.visitInt((this.presenceBits0 & 33554432) == 33554432, this.region, (other.presenceBits0 & 33554432) == 33554432, other.region);
                this.version = visitor.visitInt((this.presenceBits0 & 67108864) == 67108864, this.version, (other.presenceBits0 & 67108864) == 67108864, other.version);
                this.platform = visitor.visitString((this.presenceBits0 & 134217728) == 134217728, this.platform, (other.presenceBits0 & 134217728) == 134217728, other.platform);
                this.locale = visitor.visitString((this.presenceBits0 & 268435456) == 268435456, this.locale, (other.presenceBits0 & 268435456) == 268435456, other.locale);
                this.minAppVersion = visitor.visitInt((this.presenceBits0 & 536870912) == 536870912, this.minAppVersion, (other.presenceBits0 & 536870912) == 536870912, other.minAppVersion);
                this.maxAppVersion = visitor.visitInt((this.presenceBits0 & 1073741824) == 1073741824, this.maxAppVersion, (other.presenceBits0 & 1073741824) == 1073741824, other.maxAppVersion);
                this.expiry = visitor.visitLong((this.presenceBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE, this.expiry, (other.presenceBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE, other.expiry);
                this.enabled = visitor.visitBoolean((this.presenceBits1 & 1) == 1, this.enabled, (other.presenceBits1 & 1) == 1, other.enabled);
                this.experimentName = visitor.visitString((this.presenceBits1 & 2) == 2, this.experimentName, (other.presenceBits1 & 2) == 2, other.experimentName);
                this.forceUpdate = visitor.visitBoolean((this.presenceBits1 & 4) == 4, this.forceUpdate, (other.presenceBits1 & 4) == 4, other.forceUpdate);
                this.configKey = visitor.visitString((this.presenceBits1 & 8) == 8, this.configKey, (other.presenceBits1 & 8) == 8, other.configKey);
                // Lists carry no presence flags; visitList decides from the lists themselves, and
                // for a merge other's elements are appended.
                this.tags = visitor.visitList(this.tags, other.tags);
                this.seed = visitor.visitLong((this.presenceBits1 & 16) == 16, this.seed, (other.presenceBits1 & 16) == 16, other.seed);
                this.sticky = visitor.visitBoolean((this.presenceBits1 & 32) == 32, this.sticky, (other.presenceBits1 & 32) == 32, other.sticky);
                // hasBrightness() reads the same bit 64 of presenceBits1 that the neighbouring
                // lines test inline.
                this.brightness = visitor.visitFloat(hasBrightness(), this.brightness, other.hasBrightness(), other.brightness);
                this.contrast = visitor.visitFloat((this.presenceBits1 & 128) == 128, this.contrast, (other.presenceBits1 & 128) == 128, other.contrast);
                this.visible = visitor.visitBoolean((this.presenceBits1 & 256) == 256, this.visible, (other.presenceBits1 & 256) == 256, other.visible);
                this.groupName = visitor.visitString((this.presenceBits1 & 512) == 512, this.groupName, (other.presenceBits1 & 512) == 512, other.groupName);
                this.deadline = visitor.visitLong((this.presenceBits1 & 1024) == 1024, this.deadline, (other.presenceBits1 & 1024) == 1024, other.deadline);
                this.lastModified = visitor.visitLong((this.presenceBits1 & 2048) == 2048, this.lastModified, (other.presenceBits1 & 2048) == 2048, other.lastModified);
                this.createdAt = visitor.visitLong((this.presenceBits1 & 4096) == 4096, this.createdAt, (other.presenceBits1 & 4096) == 4096, other.createdAt);
                this.rank = visitor.visitInt((this.presenceBits1 & 8192) == 8192, this.rank, (other.presenceBits1 & 8192) == 8192, other.rank);
                this.score = visitor.visitInt((this.presenceBits1 & 16384) == 16384, this.score, (other.presenceBits1 & 16384) == 16384, other.score);
                this.depth = visitor.visitInt((this.presenceBits1 & 32768) == 32768, this.depth, (other.presenceBits1 & 32768) == 32768, other.depth);
                this.level = visitor.visitInt((this.presenceBits1 & 65536) == 65536, this.level, (other.presenceBits1 & 65536) == 65536, other.level);
                this.limit = visitor.visitInt((this.presenceBits1 & 131072) == 131072, this.limit, (other.presenceBits1 & 131072) == 131072, other.limit);
                this.offset = visitor.visitInt((this.presenceBits1 & 262144) == 262144, this.offset, (other.presenceBits1 & 262144) == 262144, other.offset);
                this.threshold = visitor.visitInt((this.presenceBits1 & 524288) == 524288, this.threshold, (other.presenceBits1 & 524288) == 524288, other.threshold);
                this.steps = visitor.visitInt((this.presenceBits1 & 1048576) == 1048576, this.steps, (other.presenceBits1 & 1048576) == 1048576, other.steps);
                this.interval = visitor.visitInt((this.presenceBits1 & 2097152) == 2097152, this.interval, (other.presenceBits1 & 2097152) == 2097152, other.interval);
                this.buildDate = visitor.visitInt((this.presenceBits1 & 4194304) == 4194304, this.buildDate, (other.presenceBits1 & 4194304) == 4194304, other.buildDate);
                this.revision = visitor.visitString((this.presenceBits1 & 8388608) == 8388608, this.revision, (other.presenceBits1 & 8388608) == 8388608, other.revision);
                this.hits = visitor.visitInt((this.presenceBits1 & 16777216) == 16777216, this.hits, (other.presenceBits1 & 16777216) == 16777216, other.hits);
                this.misses = visitor.visitInt((this.presenceBits1 & 33554432) == 33554432, this.misses, (other.presenceBits1 & 33554432) == 33554432, other.misses);
                this.ttlMillis = visitor.visitLong((this.presenceBits1 & 67108864) == 67108864, this.ttlMillis, (other.presenceBits1 & 67108864) == 67108864, other.ttlMillis);
                this.code = visitor.visitInt((this.presenceBits1 & 134217728) == 134217728, this.code, (other.presenceBits1 & 134217728) == 134217728, other.code);
                this.status = visitor.visitInt((this.presenceBits1 & 268435456) == 268435456, this.status, (other.presenceBits1 & 268435456) == 268435456, other.status);
                this.values = visitor.visitIntList(this.values, other.values);
                // Presence bits are OR-merged only for MergeFromVisitor.INSTANCE. With any other visitor
                // this message's bits are left unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Plain OR: a bit set on either side stays set, and no bit is ever cleared
                    // here.
                    this.presenceBits0 |= other.presenceBits0;
                    this.presenceBits1 |= other.presenceBits1;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads tag after tag until readTag returns 0 at end of input or parseUnknownField
                // returns false. Each tag is field << 3 | wire type: 8 is field 1 as a varint, 26
                // is field 3 length-delimited.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // The bit is set and the field overwritten on each occurrence, so
                                // if a singular field appears twice the last value in the stream
                                // wins.
                                this.presenceBits0 |= 1;
                                this.startTime = input.readInt64();
                                break;
                            case 16:
                                this.presenceBits0 |= 2;
                                this.endTime = input.readInt64();
                                break;
                            case 26: {
                                // The string is read before the bit is set, so a read that throws
                                // leaves this bit unchanged.
                                String s = input.readString();
                                this.presenceBits0 |= 4;
                                this.name = s;
                                break;
                            }
                            case 34: {
                                String s = input.readString();
                                this.presenceBits0 |= 8;
                                this.title = s;
                                break;
                            }
                            case 42: {
                                String s = input.readString();
                                this.presenceBits0 |= 16;
                                this.description = s;
                                break;
                            }
                            case 50: {
                                String s = input.readString();
                                this.presenceBits0 |= 32;
                                this.author = s;
                                break;
                            }
                            case 58: {
                                String s = input.readString();
                                this.presenceBits0 |= 64;
                                this.source = s;
                                break;
                            }
                            // 80 = 10 << 3. Fields 8 and 9 have no case, so their tags reach the
                            // default branch and are kept as unknown fields.
                            case 80:
                                this.presenceBits0 |= 128;
                                this.priority = input.readInt32();
                                break;
                            case 88:
                                this.presenceBits0 |= 256;
                                this.weight = input.readInt32();
                                break;
                            case 114: {
                                String s = input.readString();
                                this.presenceBits0 |= 512;
                                this.url = s;
                                break;
                            }
                            case 122: {
                                String s = input.readString();
                                this.presenceBits0 |= 1024;
                                this.imageUrl = s;
                                break;
                            }
                            case 130: {
                                String s = input.readString();
                                this.presenceBits0 |= 2048;
                                this.iconUrl = s;
                                break;
                            }
                            case 162: {
                                String s = input.readString();
                                this.presenceBits0 |= 4096;
                                this.linkUrl = s;
                                break;
                            }
                            case 170: {
                                String s = input.readString();
                                this.presenceBits0 |= 8192;
                                this.trackingId = s;
                                break;
                            }
                            case 178: {
                                String s = input.readString();
                                this.presenceBits0 |= 16384;
                                this.category = s;
                                break;
                            }
                            // 184 = 23 << 3 | 0; the next field, 25, has tag 202 because it is
                            // length-delimited (25 << 3 | 2).
                            case 184:
                                this.presenceBits0 |= 32768;
                                this.quota = input.readInt32();
                                break;
                            case 202: {
                                String s = input.readString();
                                this.presenceBits0 |= 65536;
                                this.label = s;
                                break;
                            }
                            case 208:
                                this.presenceBits0 |= 131072;
                                this.retryCount = input.readInt32();
                                break;
                            case 216:
                                this.presenceBits0 |= 262144;
                                this.maxAttempts = input.readInt32();
                                break;
                            case 224:
                                this.presenceBits0 |= 524288;
                                this.sequence = input.readInt64();
                                break;
                            case 232:
                                this.presenceBits0 |= 1048576;
                                this.batchSize = input.readInt32();
                                break;
                            case 240:
                                this.presenceBits0 |= 2097152;
                                this.timeoutSeconds = input.readInt32();
                                break;
                            case 248:
                                this.presenceBits0 |= 4194304;
                                this.cacheTtl = input.readInt32();
                                break;
                            case 256:
                                this.presenceBits0 |= 8388608;
                                this.bucket = input.readInt32();
                                break;
                            case 264:
                                this.presenceBits0 |= 16777216;
                                this.shard = input.readInt32();
                                break;
                            case 272:
                                this.presenceBits0 |= 33554432;
                                this.region = input.readInt32();
                                break;
                            case 280:
                                this.presenceBits0 |= 67108864;
                                this.version = input.readInt32();
                                break;
                            case 290: {
                                String s = input.readString();
                                this.presenceBits0 |= 134217728;
                                this.platform = s;
                                break;
                            }
                            case 306: {
                                String s = input.readString();
                                this.presenceBits0 |= 268435456;
                                this.locale = s;
                                break;
                            }
                            case 328:
                                this.presenceBits0 |= 536870912;
                                this.minAppVersion = input.readInt32();
                                break;
                            case 336:
                                this.presenceBits0 |= 1073741824;
                                this.maxAppVersion = input.readInt32();
                                break;
                            // 344 = 43 << 3; the bit set is the sign bit of presenceBits0.
                            case 344:
                                this.presenceBits0 |= Integer.MIN_VALUE;
                                this.expiry = input.readInt64();
                                break;
                            // 352 = 44 << 3; the first field whose bit lives in presenceBits1.
                            case 352:
                                this.presenceBits1 |= 1;
                                this.enabled = input.readBool();
                                break;
                            case 362: {
                                String s = input.readString();
                                this.presenceBits1 |= 2;
                                this.experimentName = s;
                                break;
                            }
                            case 368:
                                this.presenceBits1 |= 4;
                                this.forceUpdate = input.readBool();
                                break;
                            case 378: {
                                String s = input.readString();
                                this.presenceBits1 |= 8;
                                this.configKey = s;
                                break;
                            }
                            // 386 = 48 << 3 | 2. No presence bit is touched for this repeated
                            // field.
                            case 386: {
                                String s = input.readString();
                                // When tags.isModifiable() is false the list is first replaced by a
                                // mutableCopy, and the add goes to that copy. Every occurrence of
                                // tag 386 appends, so duplicates are kept in input order.
                                if (!this.tags.isModifiable()) {
                                    this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                }
                                this.tags.add(s);
                                break;
                            }
                            case 392:
                                this.presenceBits1 |= 16;
                                this.seed = input.readInt64();
                                break;
                            case 400:
                                this.presenceBits1 |= 32;
                                this.sticky = input.readBool();
                                break;
                            // 413 = 51 << 3 | 5. Wire type 5 is the fixed 4-byte form, matching
                            // the 4 counted for field 51 in getSerializedSize().
                            case 413:
                                this.presenceBits1 |= 64;
                                this.brightness = input.readFloat();
                                break;
                            // 421 = 52 << 3 | 5, contrast as a fixed 4-byte float, like brightness
                            // above.
                            case 421:
                                this.presenceBits1 |= 128;
                                this.contrast = input.readFloat();
                                break;
                            case 424:
                                this.presenceBits1 |= 256;
                                this.visible = input.readBool();
                                break;
                            case 434: {
                                String s = input.readString();
                                this.presenceBits1 |= 512;
                                this.groupName = s;
                                break;
                            }
                            case 440:
                                this.presenceBits1 |= 1024;
                                this.deadline = input.readInt64();
                                break;
                            case 448:
                                this.presenceBits1 |= 2048;
                                this.lastModified = input.readInt64();
                                break;
                            case 456:
                                this.presenceBits1 |= 4096;
                                this.createdAt = input.readInt64();
                                break;
                            case 464:
                                this.presenceBits1 |= 8192;
                                this.rank = input.readInt32();
                                break;
                            case 472:
                                this.presenceBits1 |= 16384;
                                this.score = input.readInt32();
                                break;
                            case 480:
                                this.presenceBits1 |= 32768;
                                this.depth = input.readInt32();
                                break;
                            case 488:
                                this.presenceBits1 |= 65536;
                                this.level = input.readInt32();
                                break;
                            case 496:
                                this.presenceBits1 |= 131072;
                                this.limit = input.readInt32();
                                break;
                            case 504:
                                this.presenceBits1 |= 262144;
                                this.offset = input.readInt32();
                                break;
                            case 512:
                                this.presenceBits1 |= 524288;
                                this.threshold = input.readInt32();
                                break;
                            case 520:
                                this.presenceBits1 |= 1048576;
                                this.steps = input.readInt32();
                                break;
                            case 528:
                                this.presenceBits1 |= 2097152;
                                this.interval = input.readInt32();
                                break;
                            case 536:
                                this.presenceBits1 |= 4194304;
                                this.buildDate = input.readInt32();
                                break;
                            // 546 = 68 << 3 | 2; revision is the last string field.
                            case 546: {
                                String s = input.readString();
                                this.presenceBits1 |= 8388608;
                                this.revision = s;
                                break;
                            }
                            case 552:
                                this.presenceBits1 |= 16777216;
                                this.hits = input.readInt32();
                                break;
                            case 560:
                                this.presenceBits1 |= 33554432;
                                this.misses = input.readInt32();
                                break;
                            // 569 = 71 << 3 | 1. Wire type 1 is the fixed 8-byte form, matching
                            // the 8 counted for field 71 in getSerializedSize().
                            case 569:
                                this.presenceBits1 |= 67108864;
                                this.ttlMillis = input.readFixed64();
                                break;
                            case 576:
                                this.presenceBits1 |= 134217728;
                                this.code = input.readInt32();
                                break;
                            case 584:
                                this.presenceBits1 |= 268435456;
                                this.status = input.readInt32();
                                break;
                            // 592 = 74 << 3 | 0, one unpacked element per tag; the list is copied
                            // first if frozen, as for tags.
                            case 592:
                                if (!this.values.isModifiable()) {
                                    this.values = GeneratedMessageLite.mutableCopy(this.values);
                                }
                                this.values.addInt(input.readInt32());
                                break;
                            case 594:
                                // Packed encoding of field 74.
                                int length = input.readRawVarint32();
                                // pushLimit confines reads to the length bytes just read and
                                // returns the previous limit, which popLimit restores afterwards.
                                // With length 3 holding the bytes 01 96 01, the loop adds 1 and
                                // 150 and then stops because no bytes remain.
                                int limit = input.pushLimit(length);
                                // The copy is made only when at least one element follows, so an
                                // empty packed run leaves a frozen list as it is.
                                if (!this.values.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.values = GeneratedMessageLite.mutableCopy(this.values);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.values.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            // Any tag without a case, including a known field number sent with a
                            // different wire type, is stored as an unknown field; a false return
                            // ends the loop.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached before the exception is rethrown
                        // wrapped in RuntimeException, so a caller that unwraps it can see what
                        // was read.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Plain I/O failures become InvalidProtocolBufferException with the same
                        // message, so both failure paths throw the same wrapped type.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Control then reaches the final return of defaultInstance; the parsed data lives
                // in this, not in the returned object.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unlocked check skips the lock once the parser
                // exists, and the second check under the lock stops two racing threads from both
                // creating one.
                if (parser == null) {
                    synchronized (CacheConfig.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                // Any other MethodToInvoke value is rejected.
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    private CacheConfig() {
    }

    /**
     * Sets score (field 59, mask 16384 = 1 << 14 of presenceBits1) and marks it present; any int,
     * negative included, is stored as given.
     */
    static void access$000(CacheConfig message, int value) {
        message.presenceBits1 |= 16384;
        message.score = value;
    }

    /**
     * Null is rejected before the bit is set, so a failed call leaves the message unchanged; the
     * other string setters that check for null follow the same order.
     */
    static void access$100(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits1 |= 2;
        message.experimentName = value;
    }

    /**
     * Appends to values with the same copy-on-write as parsing: if MAKE_IMMUTABLE froze the list,
     * it is swapped for a mutable copy first. No presence bit is involved.
     */
    static void access$200(CacheConfig message, int value) {
        if (!message.values.isModifiable()) {
            message.values = GeneratedMessageLite.mutableCopy(message.values);
        }
        message.values.addInt(value);
    }

    static void access$300(CacheConfig message, int value) {
        message.presenceBits1 |= 32768;
        message.depth = value;
    }

    /**
     * The mask 64 of presenceBits1 set here is the one hasBrightness() tests.
     */
    static void access$400(CacheConfig message, float value) {
        message.presenceBits1 |= 64;
        message.brightness = value;
    }

    static void access$500(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits1 |= 8;
        message.configKey = value;
    }

    static void access$600(CacheConfig message, int value) {
        message.presenceBits0 |= 128;
        message.priority = value;
    }

    static void access$700(CacheConfig message, int value) {
        message.presenceBits1 |= 65536;
        message.level = value;
    }

    /**
     * startTime is field 1, mask 1 of presenceBits0.
     */
    static void access$800(CacheConfig message, long value) {
        message.presenceBits0 |= 1;
        message.startTime = value;
    }

    static void access$900(CacheConfig message, int value) {
        message.presenceBits1 |= 131072;
        message.limit = value;
    }

    static void access$1000(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 4;
        message.name = value;
    }

    static void access$1100(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits1 |= 512;
        message.groupName = value;
    }

    static void access$1200(CacheConfig message, int value) {
        message.presenceBits1 |= 262144;
        message.offset = value;
    }

    /**
     * Takes no value: it always stores quota 200 and sets mask 32768 (field 23).
     */
    static void access$1300(CacheConfig message) {
        message.presenceBits0 |= 32768;
        message.quota = 200;
    }

    /**
     * Mask 8388608 in presenceBits1 is revision (field 68); the same mask in presenceBits0 belongs
     * to bucket, so the word matters as much as the mask.
     */
    static void access$1400(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits1 |= 8388608;
        message.revision = value;
    }

    static void access$1500(CacheConfig message, int value) {
        message.presenceBits1 |= 524288;
        message.threshold = value;
    }

    /**
     * Takes no value and can only store true, setting mask 1 of presenceBits1 with it.
     */
    static void access$1600(CacheConfig message) {
        message.presenceBits1 |= 1;
        message.enabled = true;
    }

    static void access$1700(CacheConfig message, int value) {
        message.presenceBits1 |= 1048576;
        message.steps = value;
    }

    static void access$1800(CacheConfig message, float value) {
        message.presenceBits1 |= 128;
        message.contrast = value;
    }

    static void access$1900(CacheConfig message, int value) {
        message.presenceBits1 |= 2097152;
        message.interval = value;
    }

    static void access$2000(CacheConfig message, int value) {
        message.presenceBits0 |= 256;
        message.weight = value;
    }

    static void access$2100(CacheConfig message, int value) {
        message.presenceBits1 |= 16777216;
        message.hits = value;
    }

    static void access$2200(CacheConfig message, long value) {
        message.presenceBits0 |= 2;
        message.endTime = value;
    }

    static void access$2300(CacheConfig message, int value) {
        message.presenceBits1 |= 33554432;
        message.misses = value;
    }

    static void access$2400(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 8;
        message.title = value;
    }

    static void access$2500(CacheConfig message, int value) {
        message.presenceBits1 |= 134217728;
        message.code = value;
    }

    static void access$2600(CacheConfig message, int value) {
        message.presenceBits1 |= 268435456;
        message.status = value;
    }

    /**
     * Like access$1600, it can only store true, here for forceUpdate (field 46, mask 4).
     */
    static void access$2700(CacheConfig message) {
        message.presenceBits1 |= 4;
        message.forceUpdate = true;
    }

    static void access$2800(CacheConfig message, int value) {
        message.presenceBits0 |= 131072;
        message.retryCount = value;
    }

    static void access$2900(CacheConfig message, long value) {
        message.presenceBits0 |= 524288;
        message.sequence = value;
    }

    static void access$3000(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 16;
        message.description = value;
    }

    /**
     * Stores visible = true only, with mask 256 of presenceBits1 (field 53).
     */
    static void access$3100(CacheConfig message) {
        message.presenceBits1 |= 256;
        message.visible = true;
    }

    static void access$3200(CacheConfig message, int value) {
        message.presenceBits0 |= 262144;
        message.maxAttempts = value;
    }

    /**
     * expiry uses the sign bit of presenceBits0, the same Integer.MIN_VALUE mask the size and
     * write code test.
     */
    static void access$3300(CacheConfig message, long value) {
        message.presenceBits0 |= Integer.MIN_VALUE;
        message.expiry = value;
    }

    static void access$3400(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 32;
        message.author = value;
    }

    /**
     * Takes no value and stores a fixed buildDate constant with mask 4194304 of presenceBits1
     * (field 67).
     */
    static void access$3500(CacheConfig message) {
        message.presenceBits1 |= 4194304;
        message.buildDate = 20220317;
    }

    static void access$3600(CacheConfig message, int value) {
        message.presenceBits0 |= 1048576;
        message.batchSize = value;
    }

    static void access$3700(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 64;
        message.source = value;
    }

    static void access$3800(CacheConfig message, int value) {
        message.presenceBits0 |= 2097152;
        message.timeoutSeconds = value;
    }

    static void access$3900(CacheConfig message, long value) {
        message.presenceBits1 |= 1024;
        message.deadline = value;
    }

    static void access$4000(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 512;
        message.url = value;
    }

    /**
     * Mask 4194304 here is bit 22 of presenceBits0 (field 31); the same mask in presenceBits1
     * belongs to buildDate.
     */
    static void access$4200(CacheConfig message, int value) {
        message.presenceBits0 |= 4194304;
        message.cacheTtl = value;
    }

    static void access$4300(CacheConfig message, long value) {
        message.presenceBits1 |= 2048;
        message.lastModified = value;
    }

    static void access$4400(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 1024;
        message.imageUrl = value;
    }

    static void access$4500(CacheConfig message, int value) {
        message.presenceBits0 |= 8388608;
        message.bucket = value;
    }

    static void access$4600(CacheConfig message, long value) {
        message.presenceBits1 |= 4096;
        message.createdAt = value;
    }

    static void access$4700(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 2048;
        message.iconUrl = value;
    }

    static void access$4800(CacheConfig message, int value) {
        message.presenceBits0 |= 16777216;
        message.shard = value;
    }

    /**
     * ttlMillis is field 71, mask 67108864 = 1 << 26 of presenceBits1, written as fixed64.
     */
    static void access$4900(CacheConfig message, long value) {
        message.presenceBits1 |= 67108864;
        message.ttlMillis = value;
    }

    static void access$5000(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 4096;
        message.linkUrl = value;
    }

    static void access$5100(CacheConfig message, int value) {
        message.presenceBits0 |= 33554432;
        message.region = value;
    }

    /**
     * Mask 8192 of presenceBits0 is trackingId (field 21); in presenceBits1 the same mask is rank.
     */
    static void access$5200(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 8192;
        message.trackingId = value;
    }

    static void access$5300(CacheConfig message, int value) {
        message.presenceBits0 |= 67108864;
        message.version = value;
    }

    static void access$5400(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 16384;
        message.category = value;
    }

    /**
     * minAppVersion is field 41, mask 536870912 = 1 << 29 of presenceBits0.
     */
    static void access$5500(CacheConfig message, int value) {
        message.presenceBits0 |= 536870912;
        message.minAppVersion = value;
    }

    static void access$5600(CacheConfig message, String value) {
        message.presenceBits0 |= 65536;
        message.label = value;
    }

    /**
     * maxAppVersion is field 42, mask 1 << 30, the last bit before the sign bit used by expiry.
     */
    static void access$5700(CacheConfig message, int value) {
        message.presenceBits0 |= 1073741824;
        message.maxAppVersion = value;
    }

    static void access$5800(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 134217728;
        message.platform = value;
    }

    static void access$5900(CacheConfig message, int value) {
        message.presenceBits1 |= 8192;
        message.rank = value;
    }

    /**
     * locale is field 38, mask 268435456 = 1 << 28 of presenceBits0.
     */
    static void access$6000(CacheConfig message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.presenceBits0 |= 268435456;
        message.locale = value;
    }

    /**
     * Returns the shared frozen instance: no bits set, strings empty, lists empty and frozen.
     */
    public static CacheConfig getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Assigned to defaultInstance before makeImmutable() is called on it. getDefaultInstance, GET_PARSER,
        // newBuilder and newBuilderForType all go through this single object.
        CacheConfig defaultInstance2 = new CacheConfig();
        defaultInstance = defaultInstance2;
        defaultInstance2.makeImmutable();
    }

    /**
     * True only when brightness was set by parsing, merging or access$400; an explicitly set 0.0
     * still reports true, while an unset one reads as 0.0 with false here.
     */
    public final boolean hasBrightness() {
        return (this.presenceBits1 & 64) == 64;
    }

    /**
     * Each call yields a builder that starts from the empty default instance.
     */
    public static CacheConfigBuilder newBuilder() {
        return (CacheConfigBuilder) defaultInstance.toBuilder();
    }

    /**
     * Returns level without checking its bit; an unset level reads as 0, the same as one
     * explicitly set to 0.
     */
    public final int getLevel() {
        return this.level;
    }

    /**
     * Returns a Parser taken from defaultInstance.getParserForType(), not a builder.
     */
    public static Parser parser() {
        // getParserForType dispatches to the GET_PARSER case, so every call returns the same
        // lazily created parser.
        return defaultInstance.getParserForType();
    }
}

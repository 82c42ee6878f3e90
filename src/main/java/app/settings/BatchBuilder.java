/*
 * Builder seeded with Batch.defaultInstance; Batch's dynamicMethod creates it through the int
 * constructor, which ignores its argument.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;


public final class BatchBuilder extends Builder implements MessageLiteOrBuilder {
    private BatchBuilder() {
        super(Batch.defaultInstance);
    }
    
    BatchBuilder(final int i) {
        this();
    }
}

/*
 * Builds CacheConfig messages with no setters of its own; the int constructor ignores its
 * argument.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded with CacheConfig's default instance.
 */
public final class CacheConfigBuilder extends GeneratedMessageLite.Builder {
    private CacheConfigBuilder() {
        super(CacheConfig.defaultInstance);
    }

    CacheConfigBuilder(int i) {
        this();
    }
}

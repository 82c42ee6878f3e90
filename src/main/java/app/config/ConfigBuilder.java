package app.config;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilder extends GeneratedMessageLite.Builder {
    private ConfigBuilder() {
        super(Config.defaultInstance);
    }

    ConfigBuilder(int i) {
        this();
    }

    /**
     * Every setter calls copyOnWrite() before changing the Config held in instance. Keep copyOnWrite() first in any new
     * setter.
     */
    public final void clearHeader() {
        copyOnWrite();
        Config.access$000((Config) this.instance);
    }

    public final void setHeader(ValueMessageBuilder valueMessageBuilder) {
        copyOnWrite();
        Config.access$100((Config) this.instance, valueMessageBuilder);
    }

    public final void setBody(Body body) {
        copyOnWrite();
        Config.access$200((Config) this.instance, body);
    }

    public final void setFooter(CacheConfig cacheConfig) {
        copyOnWrite();
        Config.access$300((Config) this.instance, cacheConfig);
    }
}

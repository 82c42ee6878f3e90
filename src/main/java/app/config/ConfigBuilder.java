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
        Config.clearHeader((Config) this.instance);
    }

    public final void setHeader(ValueMessageBuilder valueMessageBuilder) {
        copyOnWrite();
        Config.setHeader((Config) this.instance, valueMessageBuilder);
    }

    public final void setBody(Body body) {
        copyOnWrite();
        Config.setBody((Config) this.instance, body);
    }

    public final void setFooter(CacheConfig cacheConfig) {
        copyOnWrite();
        Config.setFooter((Config) this.instance, cacheConfig);
    }
}

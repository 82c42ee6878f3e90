package app.config;

public final class ConfigBuilder extends z1.k0_2 {
    private ConfigBuilder() {
        super(Config.defaultInstance);
    }

    ConfigBuilder(int i) {
        this();
    }

    /**
     * Every setter calls k() before changing the Config held in u. Keep k() first in any new
     * setter.
     */
    public final void clearHeader() {
        k();
        Config.access$000((Config) this.u);
    }

    public final void setHeader(ValueMessageBuilder valueMessageBuilder) {
        k();
        Config.access$100((Config) this.u, valueMessageBuilder);
    }

    public final void setBody(Body body) {
        k();
        Config.access$200((Config) this.u, body);
    }

    public final void setFooter(CacheConfig cacheConfig) {
        k();
        Config.access$300((Config) this.u, cacheConfig);
    }
}

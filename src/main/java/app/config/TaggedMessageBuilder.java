package app.config;

public final class TaggedMessageBuilder extends proto.GeneratedBuilder {
    /**
     * The int argument is unused; dynamicMethod passes 0.
     */
    TaggedMessageBuilder(int i) {
        this();
    }

    private TaggedMessageBuilder() {
        super(TaggedMessage.DEFAULT_INSTANCE);
    }
}

package app.config;

/**
 * Builder seeded with RuleSet's default instance. The int argument is ignored.
 */
public final class RuleSetBuilder extends z1.k0_2 {
    private RuleSetBuilder() {
        super(RuleSet.defaultInstance);
    }

    RuleSetBuilder(int i) {
        this();
    }
}

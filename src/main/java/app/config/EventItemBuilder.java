package app.config;

/**
 * Builder seeded with EventItem's default instance. The int argument is ignored.
 */
public final class EventItemBuilder extends z1.k0_2 {
    private EventItemBuilder() {
        super(EventItem.defaultInstance);
    }

    EventItemBuilder(int i) {
        this();
    }
}

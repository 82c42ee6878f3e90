/*
 * Ties each constant to a fixed number and maps numbers back by a linear scan of values().
 */
package config;

/**
 * Where an ad request or an offer wall opening comes from, by its number in server messages.
 */
public enum AdSource {
    UNKNOWN(0),
    BANNER(1),
    APP_ALERT(2);

    private final int number;

    AdSource(int number) {
        this.number = number;
    }

    /** Null for a number this version does not know. */
    public static AdSource forNumber(int number) {
        // For example, forNumber(2) yields APP_ALERT and forNumber(5) yields null.
        for (AdSource source : values()) {
            if (source.number == number) {
                return source;
            }
        }
        return null;
    }
}

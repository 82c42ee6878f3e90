/*
 * Names rule modes that are held as plain ints; getNumber hands its argument back unchanged.
 */
package app.config;

/**
 * The modes of an EventRule, numbered from 1 as on the wire.
 */
public final class RuleMode {
    public static final int USER_COMEBACK = 1;
    public static final int ACTIVITY_STARTED = 2;

    private RuleMode() {
    }

    /** The wire number of a mode. */
    public static int getNumber(int mode) {
        return mode;
    }

    public static String nameOf(int mode) {
        // Any other value, such as 0 or 3, yields the four-letter string "null", not a null
        // reference.
        return mode == USER_COMEBACK ? "USER_COMEBACK" : mode == ACTIVITY_STARTED ? "ACTIVITY_STARTED" : "null";
    }
}

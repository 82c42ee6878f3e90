/*
 * Maps 1-based int constants to 0-based switch-map indexes and back to the full list of values.
 */
package util;

/**
 * Enum-like int constants: values are numbered from 1, and a switch map is indexed by value - 1.
 */
public final class StateUtil {
    private StateUtil() {
    }

    /** The values 1..count of a constant set. */
    public static int[] values(int count) {
        // values(3) gives {1, 2, 3}; a count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The switch-map index of a value. */
    public static int ordinal(int value) {
        // ordinal(1) is 0; nothing checks the range, so 0 gives -1.
        return value - 1;
    }
}

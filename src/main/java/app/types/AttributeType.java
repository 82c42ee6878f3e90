/*
 * Maps wire numbers to the two known attribute kinds; 0 stands for any number outside them.
 */
package app.types;

/**
 * The kinds of a server Attribute, numbered from 1 as on the wire.
 */
public final class AttributeType {
    public static final int TEXT = 1;
    public static final int BINARY = 2;

    private AttributeType() {
    }

    /** The kind for a wire number, or 0 for a number this version does not know. */
    public static int forNumber(int number) {
        // Numbers 1 and 2 map to themselves, and any other number, such as 0, 3 or -1, gives 0.
        return number >= TEXT && number <= BINARY ? number : 0;
    }
}

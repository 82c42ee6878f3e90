/*
 * Builds a lookup table, indexed by MethodToInvoke ordinal, whose entries are switch case labels 1
 * through 8, filled once in the static initializer.
 */
package data.message;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;


// Maps MethodToInvoke ordinals to the case labels used in Message.dynamicMethod.
final class EnumSwitchMap {
    /**
     * Sized from the enum's constant count. Any ordinal not assigned below keeps the value 0.
     */
    static final int[] METHOD_CASES = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError skips only that entry and
        // leaves its slot at 0. For example, ordinal 4 maps to label 1.
        try {
            METHOD_CASES[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_CASES[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Holds the lookup table that each message's dynamicMethod indexes by MethodToInvoke ordinal to
 * choose its case number 1 to 8. The static initializer fills it once.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps MethodToInvoke ordinals to the case labels used in ValueMessage.dynamicMethod
public final class DynamicSwitchMap {
    public static final int[] methodToInvokeOrdinal;
    // One-of case ordinals (StateUtil.ordinal of the case position) to EventRule's case labels
    static final int[] valueCaseSwitchMap = {1, 2, 3};

    static {
        // The array is sized to the enum, so every ordinal is a valid index. Ordinals not assigned
        // below stay 0, and each dynamicMethod switch sends 0 to its default branch, which throws.
        int[] ordinals = new int[MethodToInvoke.values().length];
        methodToInvokeOrdinal = ordinals;
        try {
            ordinals[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinal[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

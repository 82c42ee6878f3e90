// Stand-in for a Mobile Ads internal (not served): the base of the SDK's generated messages; createBuilder()
// asks the message for its builder.
package com.google.android.gms.internal.ads;

public abstract class yi2 {
    // Registers the message's default instance; nothing here looks it up.
    static void registerDefaultInstance(Class type, yi2 defaultInstance) {
    }

    protected final Object createBuilder() {
        return dynamicMethod(null, 5);
    }

    protected abstract Object dynamicMethod(yi2 other, int method);
}

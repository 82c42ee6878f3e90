// Stand-in for a Mobile Ads internal (not served): the base of the SDK's generated messages; p() asks
// the message for its builder.
package com.google.android.gms.internal.ads;

public abstract class yi2 {
    // Registers the message's default instance; nothing here looks it up.
    static void n(Class type, yi2 defaultInstance) {
    }

    protected final Object p() {
        return w(null, 5);
    }

    protected abstract Object w(yi2 other, int method);
}

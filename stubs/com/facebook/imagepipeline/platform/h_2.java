// Stand-in for the helper the measurement client asks for its last initialization value (not served):
// nothing here knows that value, so it is null.
package com.facebook.imagepipeline.platform;

import android.content.Context;

public final class h_2 {
    private h_2() {}

    public static String d(Context context) {
        return null;
    }
}

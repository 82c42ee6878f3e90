/*
 * Holds two final object references and implements xf1 with a callback c that only casts its
 * argument to qq2. A non-null argument of another type therefore throws ClassCastException.
 * onShown and onDismissed are empty hooks.
 */
package com.appbrain.ads;

import com.google.android.gms.internal.ads.qq2;
import com.google.android.gms.internal.ads.xf1;

public class ResultPair implements xf1 {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    @Override
    public final void c(Object value) {
        qq2 castValue = (qq2) value;
    }
}

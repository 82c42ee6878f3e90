// Stand-in for a Mobile Ads internal (not served): its utilities; constrainValue clamps a value into [min, max].
package com.google.android.gms.internal.ads;

final class v12 {
    static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

// Stand-in for a Mobile Ads internal (not served): an error with its code.
package com.google.android.gms.internal.ads;

final class e81 {
    final int code;

    e81(int code) {
        this.code = code;
    }
}

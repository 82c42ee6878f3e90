// Stand-in for a Mobile Ads internal (not served): a named custom asset and its value.
package com.google.android.gms.internal.ads;

final class k11 {
    final String name;
    final Object value;

    k11(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

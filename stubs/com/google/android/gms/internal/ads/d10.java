// Stand-in for a Mobile Ads internal (not served): a consumer of c00 values.
package com.google.android.gms.internal.ads;

final class d10 {
    void j(c00 value) {
    }
}

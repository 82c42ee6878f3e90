// Stand-in for a Mobile Ads internal (not served): the builder of message ll.
package com.google.android.gms.internal.ads;

public final class kl {
    kl(int unused) {
    }
}

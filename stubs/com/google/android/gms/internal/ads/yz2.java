// Stand-in for a Mobile Ads internal (not served): a map from a time to a sample position.
package com.google.android.gms.internal.ads;

interface yz2 {
    long a(long timeUs);
}

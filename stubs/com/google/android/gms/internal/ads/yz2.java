// Stand-in for a Mobile Ads internal (not served): a map from a time to a seek target (a sample number).
package com.google.android.gms.internal.ads;

interface yz2 {
    long timeUsToTargetTime(long timeUs);
}

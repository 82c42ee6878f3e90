// Stand-in for a Mobile Ads internal (not served): a media source: sample rate e and sample count j.
package com.google.android.gms.internal.ads;

final class q03 {
    long e;
    long j;
}

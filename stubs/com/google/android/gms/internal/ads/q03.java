// Stand-in for a Mobile Ads internal (not served): a media source's sample rate and total sample count.
package com.google.android.gms.internal.ads;

final class q03 {
    long sampleRate;
    long totalSamples;
}

// Stand-in for the Mobile Ads LoadAdError (an ad service, not served here).
package com.google.android.gms.ads;

public final class LoadAdError {
}

// Stand-in for the Mobile Ads AdRequest and its Builder (an ad service, not served here).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

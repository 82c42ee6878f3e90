// Stand-in for the Mobile Ads AdRequest and its Builder (an ad service, not served here).
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code a banner reports when the server has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

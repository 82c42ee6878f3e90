// Stand-in for the Mobile Ads LoadAdError (an ad service, not served here).
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}

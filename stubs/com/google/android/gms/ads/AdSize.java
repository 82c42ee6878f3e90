// Stand-in for the Mobile Ads AdSize (an ad service, not served here): an adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The anchored adaptive banner for a width in dp: about a sixth of the width, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The size comes from the width alone (360 dp gives 60), unlike the real AdSize, which
        // also uses the device's screen.
        return new AdSize(Math.max(50, Math.min(90, widthDp / 6)));
    }

    /** The height in pixels. */
    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the Mobile Ads AdSize (an ad service, not served here): an adaptive banner size.
package h4;

import android.content.Context;

public final class i_2 {
    private final int widthDp;
    private final int heightDp;

    private i_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The anchored adaptive banner for a width in dp: about a sixth of the width, 50 to 90 dp. */
    public static i_2 d(Context context, int widthDp) {
        return new i_2(widthDp, Math.max(50, Math.min(90, widthDp / 6)));
    }

    /** The height in pixels. */
    public int c(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * An ImageView that normally measures as usual. After useWideRatio it takes its height from the
 * given width at a 2.05 ratio. usePercentPadding also makes it pad itself by 20% of each
 * dimension.
 */
package com.appbrain.ads;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

final class AspectImageView extends ImageView {
    private float aspectRatio;
    private int paddingPercent;

    public final void useWideRatio() {
        aspectRatio = 2.05f;
        return;
    }

    public final void usePercentPadding() {
        paddingPercent = 20;
        return;
    }

    public AspectImageView(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper);
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        // Both fields start at zero, so without useWideRatio normal measuring applies and the
        // padding is left as it is.
        if (aspectRatio == 0.0f) {
            super.onMeasure(i, i2);
            return;
        }
        int width = View.MeasureSpec.getSize(i);
        // Example: width 410 gives height 200, and with 20% padding that is 82 left and right and
        // 40 top and bottom.
        setMeasuredDimension(width, (int) (((float) width) / aspectRatio));
        int i3 = width * paddingPercent / 100;
        int measuredHeight = (getMeasuredHeight() * paddingPercent) / 100;
        setPadding(i3, measuredHeight, i3, measuredHeight);
    }
}

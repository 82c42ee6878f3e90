// Stand-in for the Mobile Ads banner view (an ad service, not served here). It has no ad server to
// ask, so every load fails and tells the listener, as a real banner does when no ad is available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /** The error code a banner reports when the server has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private h4.b_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setAdUnitId */
    public void g(String adUnitId) {
    }

    /** setAdSize */
    public void f(h4.i_2 adSize) {
    }

    /** loadAd: fails after the caller's turn of the main loop, so a listener set next hears it. */
    public void b(h4.g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.f(new h4.m_2(ERROR_CODE_NO_FILL, "No ad server"));
            }
        });
    }

    /** setAdListener */
    public void e(h4.b_2 listener) {
        this.listener = listener;
    }

    /** destroy */
    public void a() {
        listener = null;
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}

/*
 * Keeps one ViewSession in step with an ad host view's lifecycle, and keeps the content from
 * measuring to zero. Start, resume and load all call syncSession first. It creates the session
 * when the host is active, not detached and has none. It releases the session and clears the host
 * content once the host is inactive. Start and resume then resume the session, pause pauses it,
 * and load uses the sync result to set the settings' hidden flag. lastWidth and lastHeight carry
 * the content size from one measure call to the next.
 */
package com.appbrain.ads;

import android.view.View;
import session.ViewSession;
import session.ViewSessionListener;

public final class AdViewPresenter implements ViewLifecycleListener {
    final AdConfig settings;
    final RefreshCallback callback;
    private int lastHeight;
    /**
     * Null when no session exists; only syncSession and releaseSession assign it.
     */
    private ViewSession session;
    private int lastWidth;
    private final ViewSessionListener sessionListener = new BaseAnimListener(this);
    final AdViewHost host;

    /**
     * Same teardown as the inactive branch of syncSession, and a no-op when there is no session.
     */
    static void releaseSession(AdViewPresenter adViewPresenter) {
        if (adViewPresenter.session != null) {
            adViewPresenter.session.release();
            adViewPresenter.session = null;
            adViewPresenter.host.setContent(null, null);
        }
    }

    @Override
    public final void onMeasureRequest(int widthSpec, int heightSpec) {
        // Cleared below unless the content now measures zero high after a positive last height.
        boolean heightLost = true;
        this.host.measureContent(widthSpec, heightSpec);
        boolean widthLost = this.host.getContentWidth() == 0 && this.lastWidth > 0;
        if (this.host.getContentHeight() != 0 || this.lastHeight <= 0) {
            heightLost = false;
        }
        // Keep the last known size when the content measured as empty
        if (widthLost || heightLost) {
            // Example: the last size was 320x50 and the content now measures 0x50. Only widthLost
            // is true, so the second pass uses width EXACTLY 320 with the caller's height spec.
            int newWidthSpec;
            if (widthLost) {
                newWidthSpec = View.MeasureSpec.makeMeasureSpec(this.lastWidth, View.MeasureSpec.EXACTLY);
            } else {
                newWidthSpec = widthSpec;
            }
            if (heightLost) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(this.lastHeight, View.MeasureSpec.EXACTLY);
            }
            this.host.measureContent(newWidthSpec, heightSpec);
        }
        // Read after any second pass, so the stored size is the final measurement.
        this.lastWidth = this.host.getContentWidth();
        this.lastHeight = this.host.getContentHeight();
    }

    @Override
    public final void onStart() {
        syncSession();
        if (this.session != null) {
            this.session.resume();
        }
    }

    @Override
    public final void onResume() {
        syncSession();
        if (this.session != null) {
            this.session.resume();
        }
    }

    @Override
    public final void onPause() {
        if (this.session != null) {
            this.session.pause();
        }
    }

    @Override
    public final void onLoad() {
        // True means a session was just created; the hidden flag is then left unchanged.
        if (!syncSession()) {
            if (this.session == null) {
                this.settings.setHidden(false);
            } else if (this.session.isDone()) {
                this.settings.setHidden(true);
            }
        }
    }

    final boolean syncSession() {
        if (this.host.isActive()) {
            // Creates only when none exists and the host is not detached, so repeated calls keep
            // at most one session.
            if (!(this.session != null || this.host.isDetached())) {
                this.session = ViewSession.create(this.host.getContainer(), this.settings.getBackground(), this.sessionListener);
                return true;
            }
        } else if (this.session != null) {
            this.session.release();
            this.session = null;
            this.host.setContent(null, null);
        }
        return false;
    }

    public AdViewPresenter(AdViewHost adViewHost, AdConfig adConfig, RefreshCallback refreshCallback) {
        this.host = adViewHost;
        this.settings = adConfig;
        this.callback = refreshCallback;
    }
}

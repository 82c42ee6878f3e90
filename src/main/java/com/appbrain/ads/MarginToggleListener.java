/*
 * Each click flips an image view between zero margins and the four margins stored at construction,
 * applying either set through the static ViewHelper.applyMargins.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ui.ViewHelper;

final class MarginToggleListener implements View.OnClickListener {
    final View view;
    final ViewHelper helper;
    final int left;
    final int top;
    final int right;
    final int bottom;

    MarginToggleListener(ImageView imageView, ViewHelper helper, int left, int top, int right, int bottom) {
        this.view = imageView;
        this.helper = helper;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void onClick(View view) {
        boolean hasMargin = false;
        // Only the left margin decides the state, so if the stored left is 0, every click
        // reapplies the stored margins. The cast requires the view's layout params to be
        // MarginLayoutParams.
        if (((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).leftMargin != 0) {
            hasMargin = true;
        }
        if (hasMargin) {
            this.helper.getClass();
            ViewHelper.applyMargins(this.view, 0, 0, 0, 0, null);
        } else {
            this.helper.getClass();
            ViewHelper.applyMargins(this.view, this.left, this.top, this.right, this.bottom, null);
        }
    }
}

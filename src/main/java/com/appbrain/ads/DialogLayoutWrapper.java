/*
 * A static helper with a private constructor. The content is detached from its current parent
 * first, because a view can have only one parent.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a controller's content in a fresh frame filling the dialog; the content leaves any frame it
 * was in before, so it can be wrapped again after a configuration change.
 */
final class DialogLayoutWrapper {
    private DialogLayoutWrapper() {
    }

    static View wrap(View content) {
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout frame = new FrameLayout(content.getContext());
        // MATCH_PARENT in both directions makes the content fill the frame.
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}

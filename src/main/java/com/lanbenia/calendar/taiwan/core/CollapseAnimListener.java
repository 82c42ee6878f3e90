/*
 * Tracks a collapse animation on an ExpButton. At the start it marks the button as animating,
 * begins the collapse and fades the arrow out. At the end it clears both flags, and it skips
 * finishCollapse while a callback is set and count is below limit.
 */
package com.lanbenia.calendar.taiwan.core;

import android.animation.Animator;

final class CollapseAnimListener extends BaseAnimListener {
    CollapseAnimListener(ExpButton expButton) {
        this.button = expButton;
    }

    final ExpButton button;

    @Override
    public void onAnimationEnd(Animator animation) {
        button.animating = false;
        button.expanded = false;
        if (button.callback != null && button.count < button.limit) {
            return;
        }
        ExpButton.finishCollapse(button);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.animating = true;
        ExpButton.beginCollapse(button);
        AnimHelper.fadeOut(button.arrowView);
    }
}

/*
 * Tracks an ExpButton expand animation, setting animating and beginning the expansion at start,
 * then marking the button expanded at end.
 */
package com.lanbenia.calendar.taiwan.core;

import android.animation.Animator;

final class ExpandAnimListener extends BaseAnimListener {
    ExpandAnimListener(ExpButton expButton) {
        this.button = expButton;
    }

    final ExpButton button;

    @Override
    public void onAnimationEnd(Animator animation) {
        button.animating = false;
        button.expanded = true;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.animating = true;
        ExpButton.beginExpand(button);
    }
}

/*
 * All four Animator callbacks are empty here, so a subclass overriding only onAnimationEnd leaves
 * start, cancel and repeat events ignored.
 */
package com.lanbenia.calendar.taiwan.core;

import android.animation.Animator;

/**
 * Animator listener with empty callbacks, so subclasses override only the ones they need.
 */
abstract class BaseAnimListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

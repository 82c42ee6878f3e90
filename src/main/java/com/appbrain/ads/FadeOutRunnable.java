/*
 * Fades the owner's parent label from fully opaque to transparent over 200 ms, and reports the
 * animation's events to a FadeAnimationListener built around this runnable.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class FadeOutRunnable implements Runnable {
  final TextAnimationListener owner;

  FadeOutRunnable(TextAnimationListener expandOnClickListener) {
    this.owner = expandOnClickListener;
  }

  @Override
  public void run() {
    View textView = owner.parent.label;
    FadeAnimationListener fadeAnimationListener = new FadeAnimationListener(this);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
    alphaAnimation.setDuration(200L);
    alphaAnimation.startNow();
    // The listener is attached before startAnimation, so it is already in place when the view runs
    // the animation.
    alphaAnimation.setAnimationListener(fadeAnimationListener);
    textView.startAnimation(alphaAnimation);
  }
}

/*
 * Acts only when the fade ends. It walks from its FadeOutRunnable to the ExpandOnClickListener
 * that owns the label, then detaches the label from whatever parent holds it at that moment.
 */
package com.appbrain.ads;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Takes the faded label out of the banner, so a later click can expand it again.
 */
final class FadeAnimationListener implements Animation.AnimationListener {
  final FadeOutRunnable owner;

  FadeAnimationListener(FadeOutRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ExpandOnClickListener expand = owner.owner.parent;
    ViewGroup parent = (ViewGroup) expand.label.getParent();
    // With no parent the label is already out of the tree, so there is nothing to remove.
    if (parent != null) {
      parent.removeView(expand.label);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}

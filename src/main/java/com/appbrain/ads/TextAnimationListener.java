/*
 * When its animation ends, puts the stored text into the parent's label. It then schedules a
 * FadeOutRunnable on that label 10000 ms later, which fades the label out. Repeat and start events
 * are ignored.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.animation.Animation;

final class TextAnimationListener implements Animation.AnimationListener {

  final ExpandOnClickListener parent;
  final String text;
  final String text2;

  TextAnimationListener(ExpandOnClickListener parent, String str, String str2) {
    this.parent = parent;
    this.text = str;
    this.text2 = str2;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ExpandOnClickListener expandOnClickListener = parent;
    expandOnClickListener.label.setText(text);
    View view = expandOnClickListener.label;
    // postDelayed on the label itself runs the fade on the view's UI thread.
    view.postDelayed(new FadeOutRunnable(this), 10000);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}

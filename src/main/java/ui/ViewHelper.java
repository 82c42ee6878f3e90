/*
 * Static helpers toggle a TextView's visibility, rewrite a view's margins, and run a 200 ms
 * fade-in that reports to an AnimationListener. animate reuses applyMargins without a listener and
 * then runs the fade itself, so each view gets exactly one animation.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * The banners' small view effects: showing or hiding a label, moving a view's margins, and a short
 * fade that tells a listener when it is done.
 */
public final class ViewHelper {
  final View view;

  public ViewHelper(View view) {
    this.view = view;
  }

  public static void show(TextView textView) {
    textView.setVisibility(View.VISIBLE);
  }

  public static void hide(TextView textView) {
    textView.setVisibility(View.GONE);
  }

  /** Sets the margins; the listener, when given, is told through the fade of animate. */
  public static void applyMargins(View view, int left, int top, int right, int bottom,
      Animation.AnimationListener listener) {
    // The cast throws ClassCastException unless the parent gave the view MarginLayoutParams;
    // setLayoutParams is called again so the changed margins cause a new layout.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.setMargins(left, top, right, bottom);
    view.setLayoutParams(params);
    if (listener != null) {
      // With a listener, the margin change is followed by the fade, and the listener hears its
      // start and end.
      fadeIn(view, listener);
    }
  }

  /** Places the text view at the margins and fades it in; the listener hears the end. */
  public static void animate(TextView textView, int left, int top, int right, int bottom,
      Animation.AnimationListener listener) {
    // Passing null keeps applyMargins from starting its own fade; a second startAnimation would
    // replace the first.
    applyMargins(textView, left, top, right, bottom, null);
    fadeIn(textView, listener);
  }

  private static void fadeIn(View view, Animation.AnimationListener listener) {
    // Alpha goes from 0 to 1 over 200 ms; a null listener just leaves the fade unobserved.
    AlphaAnimation animation = new AlphaAnimation(0, 1);
    animation.setDuration(200L);
    animation.setAnimationListener(listener);
    view.startAnimation(animation);
  }
}

/*
 * The constructor does all the wiring: it adds a wrap-content TextView to root, gives one
 * ClickForwarder to both the overlay and the anchor, and registers a layout listener on the anchor
 * that centres the overlay.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A text laid over a screen, centred on one of its text views once that is laid out. A click on
 * it, or on the text view, hides it.
 */
final class TextOverlay {
  final TextView overlay;

  TextOverlay(ViewGroup root, TextView anchor, CharSequence text) {
    overlay = new TextView(root.getContext());
    overlay.setText(text);
    root.addView(overlay, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    ClickForwarder clickForwarder = new ClickForwarder(this);
    overlay.setOnClickListener(clickForwarder);
    // This replaces any click listener the anchor had before.
    anchor.setOnClickListener(clickForwarder);
    anchor.getViewTreeObserver().addOnGlobalLayoutListener(
        new GlobalLayoutCenterListener(this, anchor));
  }

  /** A click hides the overlay. */
  static void hide(TextOverlay owner) {
    owner.overlay.setVisibility(View.GONE);
  }

  /** Centres the overlay on the given point of the root view. */
  static void centerAt(TextOverlay owner, int centerX, int centerY) {
    // Half its own size is taken off so the middle lands on the point: a 200×50 overlay centred at
    // (300, 400) goes to (200, 375).
    owner.overlay.setX(centerX - owner.overlay.getWidth() / 2f);
    owner.overlay.setY(centerY - owner.overlay.getHeight() / 2f);
  }
}

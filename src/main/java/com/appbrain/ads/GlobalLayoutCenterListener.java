package com.appbrain.ads;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * GlobalLayoutListener that passes the center of the listened {@link TextView}
 * to its owner {@link TextOverlay}.
 */
final class GlobalLayoutCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

  /** Owner {@link TextOverlay}. */
  final TextOverlay owner;
  /** The {@link TextView} that this listeners is listening to. */
  final TextView textView;

  GlobalLayoutCenterListener(TextOverlay owner, TextView textView) {
    this.owner = owner;
    this.textView = textView;
  }

  @Override
  public final void onGlobalLayout() {
    Rect outRect = new Rect();
    Point globalOffset = new Point();
    // Returns false when no part of the view is visible, and then the owner is not called. The
    // center is in root-view coordinates: a rect spanning x 10 to 110 gives 60.
    if (textView.getGlobalVisibleRect(outRect, globalOffset)) {
      int xDiff = outRect.centerX();
      int yDiff = outRect.centerY();
      TextOverlay.centerAt(owner, xDiff, yDiff);
    }
  }
}

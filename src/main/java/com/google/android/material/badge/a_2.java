/*
 * Runnable that recomputes the badge's coordinates against its anchor view and parent FrameLayout,
 * so the update can be posted to run later.
 */
package com.google.android.material.badge;

import android.view.View;
import android.widget.FrameLayout;

final class a_2 implements Runnable {
   final BadgeDrawable badge;
   final View anchor;
   final FrameLayout parent;

   a_2(BadgeDrawable badge, View anchor, FrameLayout parent) {
      this.badge = badge;
      this.anchor = anchor;
      this.parent = parent;
   }

   @Override
   public void run() {
      this.badge.updateBadgeCoordinates(this.anchor, this.parent);
   }
}

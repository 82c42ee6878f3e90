package com.google.android.material.badge;

import android.view.View;
import android.widget.FrameLayout;

final class a_2 implements Runnable {
   final BadgeDrawable v;
   final View t;
   final FrameLayout u;

   a_2(BadgeDrawable badge, View anchor, FrameLayout parent) {
      this.v = badge;
      this.t = anchor;
      this.u = parent;
   }

   @Override
   public void run() {
      this.v.updateBadgeCoordinates(this.t, this.u);
   }
}

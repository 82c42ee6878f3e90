/*
 * One static density serves every caller; it is 1.0 until c runs, so conversions made before init
 * treat dp as pixels.
 */
package com.facebook.soloader;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The SDK's screen helper (not SoLoader, whose package it borrows): dp to px from the display
 * metrics read once at init.
 */
public final class q_2 {
  private static float density = 1.0f;

  private q_2() {}

  /** Reads the display metrics; called from AppBrainInitializer.init. */
  public static void c(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    density = metrics.density;
  }

  /** Dp to whole pixels, rounded. */
  public static int d(float dp) {
    // At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
    return Math.round(dp * density);
  }

  /** Dp to pixels, unrounded. */
  public static float b(int dp) {
    return dp * density;
  }
}

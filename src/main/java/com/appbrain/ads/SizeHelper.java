/*
 * Immutable: one scale, fixed at construction, applies to every conversion.
 */
package com.appbrain.ads;

/**
 * Scales a layout designed for a base size (in dp) to the size it is given: dp values become
 * pixels times the scale, text sizes (sp) the scale alone.
 */
public final class SizeHelper {
  private final float scale;

  SizeHelper(float scale) {
    this.scale = scale;
  }

  public final int toPixels(float dp) {
    // q_2.d rounds first, then the scale is applied and the result rounded again: at density 2 and
    // scale 1.5, 10.3 dp gives 21, then 32 px.
    return Math.round(com.facebook.soloader.q_2.d(dp) * scale);
  }

  public final float toTextSize(float sp) {
    return sp * scale;
  }

  public final float scale(float value) {
    return value * scale;
  }
}

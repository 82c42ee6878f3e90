/*
 * Shader factory that builds a new top-to-bottom two-colour linear gradient each time the drawable
 * is resized, so the gradient always spans the current height.
 */
package com.appbrain.ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * The gradient banner's border: a light line at the top fading to a dark one at the bottom, in the
 * colours of GradientShaderFactory's fill.
 */
final class BorderShaderFactory extends ShapeDrawable.ShaderFactory {
  @Override
  public Shader resize(int width, int height) {
    return new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[] {-6372760, -10908144},
        null, Shader.TileMode.CLAMP);
  }
}

/*
 * Supplies a vertical five-stop linear gradient, built again for each new drawable size and
 * clamped beyond its ends.
 */
package com.appbrain.ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public final Shader resize(int width, int height) {
        // The stops sit at 0, 2%, 4%, 80% and 100% of the height. The third and fourth colors are
        // equal, so the band from 4% to 80% is flat, and the first and last colors also match.
        return new LinearGradient(0.0f, 0.0f, 0.0f, height,
                                  new int[]{-10908144, -6372760, -8343745, -8343745, -10908144},
                                  new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
    }
}

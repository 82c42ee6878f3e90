/*
 * Draws one vertical stripe the full height of the bounds and a filled circle centred on it, both
 * in the scheme's button top colour. Alpha and colour filter apply to the one shared paint.
 */
package com.appbrain.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The decoration of the text-and-button banner: a stripe in the button colour at the left edge,
 * inset from it, with a dot of the decoration's radius centred on it.
 */
final class AlertBackgroundDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int stripeWidth;
  private final int inset;
  private final int radius;

  AlertBackgroundDrawable(AdCreative spec, int stripeWidth, int inset, int reserved, int radius) {
    paint.setColor(spec.colors.buttonTopColor);
    this.stripeWidth = stripeWidth;
    this.inset = inset;
    // reserved is the room the text leaves for the decoration; the stripe stays inside it.
    this.radius = Math.min(radius, reserved / 2);
  }

  @Override
  public void draw(Canvas canvas) {
    int height = getBounds().height();
    canvas.drawRect(inset, 0, inset + stripeWidth, height, paint);
    // Positions are measured from the canvas origin, and only the height of the bounds is read.
    // With stripeWidth 4 and inset 8, the stripe spans 8 to 12 and the dot is centred at x 10 with
    // radius max(15, 4).
    canvas.drawCircle(inset + stripeWidth / 2f, height / 2f, Math.max(radius, stripeWidth), paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Translucent, because only the stripe and the dot are painted and the alpha can change.
    return PixelFormat.TRANSLUCENT;
  }
}

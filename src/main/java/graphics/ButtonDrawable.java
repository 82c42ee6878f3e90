/*
 * Builds a house-banner button background: a two-colour vertical GradientDrawable with a stroke
 * and rounded corners, wrapped by Selectors.withPressedState so it darkens while pressed.
 */
package graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import drawables.Selectors;

/**
 * The house banner's button: a top-to-bottom gradient with a border and rounded corners.
 */
public final class ButtonDrawable {
  private ButtonDrawable() {}

  public static Drawable create(int topColor, int bottomColor, int borderColor, int borderPx,
      float cornerRadius) {
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {topColor, bottomColor});
    drawable.setStroke(borderPx, borderColor);
    drawable.setCornerRadius(cornerRadius);
    // Callers get the state list rather than the gradient itself, so the gradient cannot be
    // restyled after this returns.
    return Selectors.withPressedState(drawable);
  }
}

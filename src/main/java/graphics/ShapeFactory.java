/*
 * Builds a banner button background as a two-colour vertical GradientDrawable; unlike
 * ButtonDrawable, it adds no pressed state.
 */
package graphics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Button backgrounds for the fetched-promotion banners: a vertical gradient with rounded corners
 * and a border, except for arrow styles, which draw without a border.
 */
public final class ShapeFactory {
  private ShapeFactory() {}

  public static Drawable createBackground(int color, int highlightColor, boolean arrowStyle,
      int borderPx, float cornerRadius) {
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {color, highlightColor});
    drawable.setCornerRadius(cornerRadius);
    // The border reuses highlightColor, the gradient's bottom colour, so it blends into the lower
    // edge; with arrowStyle true, borderPx has no effect.
    if (!arrowStyle) {
      drawable.setStroke(borderPx, highlightColor);
    }
    return drawable;
  }
}

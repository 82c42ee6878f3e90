/*
 * Wraps a drawable in a StateListDrawable that shows it unchanged normally and with a dark layer
 * on top while pressed.
 */
package drawables;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * State drawables: pressed darkens the drawable with a translucent black layer.
 */
public final class Selectors {
  private Selectors() {}

  public static StateListDrawable withPressedState(Drawable drawable) {
    StateListDrawable states = new StateListDrawable();
    // 0x40000000 is black at about a quarter opacity, so pressing dims the drawable without hiding
    // it.
    states.addState(new int[] {android.R.attr.state_pressed},
        new LayerDrawable(new Drawable[] {drawable, new ColorDrawable(0x40000000)}));
    // Added after the pressed entry because StateListDrawable takes the first matching state set;
    // the empty set matches every state, so placed first it would hide the pressed look.
    states.addState(new int[0], drawable);
    return states;
  }
}

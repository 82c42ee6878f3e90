/*
 * Returns the default display's size in pixels from the window manager, or a point of 0 by 0 when
 * the service or the display is unavailable.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(13)
public class ScreenSizeApi13 extends HoneycombCompat {

  @Override
  public final Point getDisplaySize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
    Point displaySize = new Point();

    if (display != null) {
      display.getSize(displaySize);
    }
    return displaySize;
  }
}

/*
 * Adds the main display's power state to the screen flags computed by the superclass, shifted two
 * bits left.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import logging.Logger;

@TargetApi(20)
public class DisplayFlagsApi20 extends DiskSpaceApi18 {

  @Override
  public final int getScreenFlags(Context context) {
    int result = 0;

    try {
      Display[] displays =
          ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();

      if (displays != null && displays.length > 0) {
        Display mainDisplay = displays[0];

        // Starts from the first display. A later valid display replaces it if it has the default
        // id, which ends the search, or if the current pick is invalid.
        for (int i = 1; i < displays.length; i++) {
          if (displays[i].isValid()) {
            if (displays[i].getDisplayId() == Display.DEFAULT_DISPLAY) {
              mainDisplay = displays[i];
              break;
            }
            if (!mainDisplay.isValid()) {
              mainDisplay = displays[i];
            }
          }
        }
        result = mainDisplay.getState();
        // Doubling and adding one sets the low bit to mark that a state was read: a state of 2
        // gives 5, which becomes 20 after the shift.
        result = 2 * result + 1;
      }
    } catch (Throwable t) {
      // Errors are logged and the display part of the flags stays 0.
      Logger.error("Problem getting screenflags", t);
      result = 0;
    }
    return (result << 2) + super.getScreenFlags(context);
  }
}

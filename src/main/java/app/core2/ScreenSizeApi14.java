/*
 * Adds nothing of its own; it inherits getDisplaySize from ScreenSizeApi13 under an API 14 target.
 */
package app.core2;

import android.annotation.TargetApi;

@TargetApi(14)
public class ScreenSizeApi14 extends ScreenSizeApi13 {
}

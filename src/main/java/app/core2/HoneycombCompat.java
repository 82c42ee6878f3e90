/*
 * PlatformCompat variant that implements hardware acceleration, software layers and WebView
 * pause/resume with direct API 11 framework calls, replacing the base class stubs, which throw.
 */
package app.core2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(11)
public class HoneycombCompat extends PlatformCompat {
  @Override
  public void enableHardwareAcceleration(Activity a) {
    a.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
  }

  @Override
  public void setSoftwareLayer(View v) {
    v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  @Override
  public void resumeWebView(WebView w) {
    w.onResume();
  }

  @Override
  public void pauseWebView(WebView w) {
    w.onPause();
  }
}

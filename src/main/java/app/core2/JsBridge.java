/*
 * Hands each page call to the main thread, because the page calls in from another thread. Each
 * constructor sets exactly one of closeListener and callbacks, and every method chooses its path
 * by testing callbacks for null.
 */
package app.core2;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.appbrain.ads.JsBridgeCallbacks;

/**
 * The object an ad page's JavaScript reaches as "appbrain". The page calls it on a WebView thread,
 * so each call is handed to the main thread: to the callbacks when the screen gives them (the offer
 * wall), else close runs the close listener (an interstitial).
 */
public final class JsBridge {
  final Activity activity;
  final Runnable closeListener;
  final JsBridgeCallbacks callbacks;

  JsBridge(Activity activity, Runnable closeListener) {
    this.activity = activity;
    this.closeListener = closeListener;
    this.callbacks = null;
  }

  public JsBridge(Activity activity, JsBridgeCallbacks callbacks) {
    this.activity = activity;
    this.closeListener = null;
    this.callbacks = callbacks;
  }

  @JavascriptInterface
  public void close() {
    // With callbacks, dismiss runs; otherwise the close listener given to the first constructor
    // runs.
    MainThread.runOnMainThread(callbacks != null ? callbacks::dismiss : closeListener);
  }

  @JavascriptInterface
  public void showOfferWall() {
    // Without callbacks this call does nothing, so an interstitial page's request is ignored.
    if (callbacks != null) {
      MainThread.runOnMainThread(callbacks::showOfferWall);
    }
  }

  @JavascriptInterface
  public void stateUpdate() {
    // A state change reaches onStateUpdate only when callbacks were given; otherwise it is
    // dropped.
    if (callbacks != null) {
      MainThread.runOnMainThread(callbacks::onStateUpdate);
    }
  }
}

/*
 * Creates WebViews and applies fixed settings: JavaScript on, file and content access off, and
 * optionally a bridge object exposed to page scripts.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Helper methods for webview interaction.
 */
public final class WebViewHelper {

  public static final int defaultFlags = 0;

  /**
   * Returns null if creation fails. Only Resources.NotFoundException triggers a retry with the
   * application context; IllegalArgumentException gives up immediately.
   */
  public static WebView createWebView(Context activity) {
    WebView w = null;
    try {
      w = new WebView(activity);
    } catch (IllegalArgumentException e) {
      // Ignore.
    } catch (Resources.NotFoundException e) {
      // Retry with the application context.
      try {
        w = new WebView(activity.getApplicationContext());
      } catch (Throwable t) {
        // Ignore anything.
      }
    }
    return w;
  }

  public static void addJsBridge(Activity activity,
      WebView w, Runnable closeListener) {
    // Settings are applied before the bridge is added, and page scripts reach the bridge under the
    // global name appbrain.
    configureSettings(w);
    JsBridge jsBridge = new JsBridge(activity, closeListener);
    w.addJavascriptInterface(jsBridge, "appbrain");
  }

  /**
   * Sets the security-related default settings for webviews.
   */
  @SuppressLint("SetJavaScriptEnabled")
  public static void configureSettings(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setAllowFileAccess(false);
    settings.setAllowContentAccess(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
  }
}

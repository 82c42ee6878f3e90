/*
 * Decides how an ad click is opened from its URL. An http or https click URL goes through
 * ClickRedirectDialog; anything else falls back to the package's market page. The same web-scheme
 * test decides whether the redirect page may show the page it stopped at.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core2.MainThread;

/**
 * Reads the flags of a click URL, such as "as" (launch the app once it is installed).
 */
final class AdClickHelper {
  static String getParam(String url, String name) {
    try {
      return Uri.parse(url).getQueryParameter(name);
    } catch (RuntimeException e) {
      // Opaque URIs such as "mailto:a" make getQueryParameter throw UnsupportedOperationException,
      // which gives null here.
      return null;
    }
  }

  /** Whether the url is a web page, which loads inside the SDK's WebView. */
  static boolean isValidUrl(String url) {
    return url != null && (url.startsWith("http://") || url.startsWith("https://"));
  }

  /**
   * Whether the redirect page may show the page it stopped at: a web page while its activity is
   * still there. The click's facts set no limit on it.
   */
  static boolean canShowPage(Activity activity, String url, AdClick click) {
    return !MainThread.isActivityDestroyed(activity) && isValidUrl(url);
  }

  /**
   * Opens an ad: its click URL through the redirect page, which ends at the store; without one, the
   * store page of its package.
   */
  static void launchAd(Activity activity, String packageName, AdClick click) {
    if (isValidUrl(click.url)) {
      // The return keeps the store fallback from also opening.
      new ClickRedirectDialog(activity, click).start(click.url);
      return;
    }
    activity.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}

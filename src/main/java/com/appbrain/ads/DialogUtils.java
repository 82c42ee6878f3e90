package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core2.AppContextHolder;

/**
 * Helpers shared by the SDK's screens.
 */
final class DialogUtils {
  private DialogUtils() {}

  /** Makes free text safe inside a URL parameter; null gives "". */
  static String format(String text) {
    return text == null ? "" : Uri.encode(text);
  }

  /** Opens the offer wall page (host from the owserver setting) through an intent. */
  static void showOfferwall(Activity activity, OfferwallLaunch launch) {
    Context context = AppContextHolder.contextOrDefault(activity);
    String url = ServerUrls.offerWallUrl + "?placement=" + launch.placement
        + "&source=" + launch.options.options.getSource();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (activity == null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}

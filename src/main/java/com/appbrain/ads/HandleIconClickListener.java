package com.appbrain.ads;

import android.net.Uri;

/**
 * Reads the flags of a click URL, such as "as" (launch the app once it is installed).
 */
final class HandleIconClickListener {
  static String getParam(String url, String name) {
    try {
      return Uri.parse(url).getQueryParameter(name);
    } catch (RuntimeException e) {
      return null;
    }
  }
}

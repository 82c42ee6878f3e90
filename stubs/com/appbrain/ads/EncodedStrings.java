// Stand-in for the AppBrain SDK's encoded names (not in the repository): holds none and decodes nothing.
package com.appbrain.ads;

/**
 * The names InstallStats probes (one prefs file, two classes): every name comes back empty, so the
 * probes find nothing.
 */
final class EncodedStrings {
  static final byte[] PREFS_NAME = new byte[0];
  static final byte[] FIRST_CLASS_NAME = new byte[0];
  static final byte[] SECOND_CLASS_NAME = new byte[0];

  static String decode(byte[] encoded) {
    return "";
  }
}

package com.appbrain.ads;

/**
 * The names InstallStats probes (one prefs file, two classes) are hidden from a reader in an
 * encoding that is not in this repository. This stand-in holds none of them and decodes nothing:
 * every name comes back empty, so the probes find nothing.
 */
final class EncodedStrings {
  static final byte[] PREFS_NAME = new byte[0];
  static final byte[] FIRST_CLASS_NAME = new byte[0];
  static final byte[] SECOND_CLASS_NAME = new byte[0];

  static String decode(byte[] encoded) {
    return "";
  }
}

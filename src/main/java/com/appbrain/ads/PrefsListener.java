/*
 * The single callback takes no arguments, so a listener reads the stores itself to get the new
 * values.
 */
package com.appbrain.ads;

/**
 * Told when server settings were applied to the preference stores.
 */
interface PrefsListener {
  void onPrefsChanged();
}

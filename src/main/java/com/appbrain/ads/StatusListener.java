/*
 * A single-method interface, so a lambda can implement it.
 */
package com.appbrain.ads;

/** Told of a ResponseHandler's status: the loaded list's name, or "error". */
interface StatusListener {
  void onStatus(String status);
}

/*
 * Three lifecycle hooks that an object registers with ActivityTracker to follow one activity's
 * state.
 */
package com.appbrain.ads;

public interface ActivityCallbacks {
  void onDestroy();

  void onHide();

  void onShow();
}

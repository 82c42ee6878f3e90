/*
 * Load, measure, start, resume and pause hooks; AdViewPresenter implements all five.
 */
package com.appbrain.ads;

public interface ViewLifecycleListener {
   void onLoad();

   void onMeasureRequest(int widthSpec, int heightSpec);

   void onPause();

   void onResume();

   void onStart();
}

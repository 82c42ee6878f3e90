/*
 * Callback with one refresh method; AdViewPresenter holds one as callback.
 */
package com.appbrain.ads;

public interface RefreshCallback {
   void refresh();
}

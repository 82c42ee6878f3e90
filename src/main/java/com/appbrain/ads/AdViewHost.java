/*
 * The contract a banner container offers to AdViewPresenter: swapping, measuring and placing its
 * content, and reporting whether it is attached.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view that holds a banner's content; AdViewPresenter drives it.
 */
public interface AdViewHost {
  /** Replaces the content; null clears it. The label tells what is shown. */
  void setContent(View content, String label);

  void measureContent(int widthSpec, int heightSpec);

  int getContentWidth();

  int getContentHeight();

  /** Whether the host wants an ad at all. */
  boolean isActive();

  boolean isDetached();

  ViewGroup getContainer();
}

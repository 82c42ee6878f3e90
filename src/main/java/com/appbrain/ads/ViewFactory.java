/*
 * Each subclass builds the view for one AdData; themed is fixed at construction for the subclass
 * to read.
 */
package com.appbrain.ads;

import android.content.Context;
import android.view.View;

/**
 * Draws a fetched promotion. themed tells whether the view uses the banner's colour scheme.
 */
abstract class ViewFactory {
  final boolean themed;

  ViewFactory(boolean themed) {
    this.themed = themed;
  }

  protected abstract View createView(Context context, AdData adData);
}

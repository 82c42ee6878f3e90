/*
 * One method, called once per banner with that banner's creative, and PlainLayoutBuilder is one
 * implementation.
 */
package com.appbrain.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Builds the house banner's layout for one creative; AdLayouts holds one per design.
 */
interface LayoutBuilder {
  RelativeLayout build(Context context, AdCreative creative);
}

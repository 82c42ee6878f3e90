/*
 * Carries the house banner's strings, colour scheme, pixel size and click handler, and derives the
 * decoration size from the height.
 */
package com.appbrain.ads;

import android.view.View;

/**
 * The house banner's texts, colours and size (pixels), handed to a LayoutBuilder.
 */
final class AdCreative extends AdSizeBase {
  final String text;
  final String buttonText;
  final ColorScheme colors;
  /** Size of the background decoration: a tenth of the height, so it scales with the banner. */
  final int decorationSize;
  final View.OnClickListener clickListener;

  AdCreative(String text, String buttonText, ColorScheme colors, int width, int height,
      View.OnClickListener clickListener) {
    super(width, height, colors);
    this.text = text;
    this.buttonText = buttonText;
    this.colors = colors;
    // This is integer division: a 90 pixel height gives 9, and any height under 10 gives 0.
    this.decorationSize = height / 10;
    this.clickListener = clickListener;
  }
}

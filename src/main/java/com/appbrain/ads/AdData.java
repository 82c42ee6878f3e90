/*
 * Pairs a promotion's content with the size and colour scheme it is drawn at.
 */
package com.appbrain.ads;

/**
 * A promotion to draw at a given size (pixels) in a colour scheme.
 */
final class AdData extends AdSizeBase {
  final AdContent content;

  AdData(int width, int height, ColorScheme theme, AdContent content) {
    super(width, height, theme);
    this.content = content;
  }
}

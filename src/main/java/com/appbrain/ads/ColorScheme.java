/*
 * Immutable set of the eight colours a house banner design reads: the background gradient ends,
 * the text, the button's two gradient ends, its border and label, and the arrow.
 */
package com.appbrain.ads;

/**
 * One banner colour scheme (ARGB ints), in AdLayouts.themes' column order.
 */
final class ColorScheme {
  final int gradientTop;
  final int gradientBottom;
  final int textColor;
  final int buttonTopColor;
  final int buttonBottomColor;
  final int buttonBorderColor;
  final int buttonTextColor;
  final int arrowColor;

  /**
   * Arguments must come in this exact order to match each theme row's columns.
   */
  ColorScheme(int gradientTop, int gradientBottom, int textColor, int buttonTopColor,
      int buttonBottomColor, int buttonBorderColor, int buttonTextColor, int arrowColor) {
    this.gradientTop = gradientTop;
    this.gradientBottom = gradientBottom;
    this.textColor = textColor;
    this.buttonTopColor = buttonTopColor;
    this.buttonBottomColor = buttonBottomColor;
    this.buttonBorderColor = buttonBorderColor;
    this.buttonTextColor = buttonTextColor;
    this.arrowColor = arrowColor;
  }
}

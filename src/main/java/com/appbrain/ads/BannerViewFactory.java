/*
 * Builds a banner view scaled from a 320 by 50 base. It takes colours from the ad's ColorScheme
 * and passes them, with scaled sizes and a top-to-bottom gradient background, to
 * AdLayouts.createAdLayout.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import graphics.ShapeFactory;

final class BannerViewFactory extends ViewFactory {

  public BannerViewFactory() {
    super(true);
  }

  @Override
  public View createView(Context context, AdData adData) {
    // The sizes below, such as 60 and 12, are in units of this 320 by 50 base, and the returned
    // helper turns them into pixels.
    SizeHelper metrics = adData.computeScale(320, 50);
    int px = metrics.toPixels(60.0f);
    int px2 = metrics.toPixels(12.0f);
    ColorScheme theme = adData.config;
    ShapeDrawable arrowDrawable = AdLayouts.createArrowDrawable(theme.arrowColor, metrics);
    int buttonColor = theme.buttonTopColor;
    int highlightColor = theme.buttonBottomColor;
    // The flag passed third comes from AdLayouts.isArrowStyle applied to the bottom colour, and
    // the border width is one scaled unit.
    Drawable buttonBackground =
        ShapeFactory.createBackground(
            buttonColor,
            highlightColor,
            AdLayouts.isArrowStyle(highlightColor),
            metrics.toPixels(1.0f),
            0.0f);
    return AdLayouts.createAdLayout(context, adData, metrics, theme, arrowDrawable,
        buttonBackground, px, px2, 0, false, false,
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{theme.gradientTop, theme.gradientBottom}));
  }
}

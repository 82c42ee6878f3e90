/*
 * Builds a banner view scaled from a 320 by 50 base size. It passes AdLayouts.createAdLayout an
 * arrow, a gradient fill that changes when pressed, a gradient border and the scaled image and
 * padding sizes.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import drawables.Selectors;

final class GradientBannerViewFactory extends ViewFactory {
    GradientBannerViewFactory() {
        super(false);
    }

    @Override
    public final View createView(Context context, AdData adData) {
        SizeHelper mapper = adData.computeScale(320, 50);
        ColorScheme style = adData.config;
        // The sizes are in base units converted by the scale: 50 for the image and 12 for the
        // padding.
        int imageSize = mapper.toPixels(50.0f);
        int padding = mapper.toPixels(12.0f);
        ShapeDrawable arrowDrawable = AdLayouts.createArrowDrawable(style.arrowColor, mapper);

        ShapeDrawable fillDrawable = new ShapeDrawable(new RectShape());
        // The shader factory builds a new gradient whenever the drawable is resized, so the
        // gradient always spans the current height.
        fillDrawable.setShaderFactory(new GradientShaderFactory());
        StateListDrawable stateDrawable = Selectors.withPressedState(fillDrawable);

        ShapeDrawable borderDrawable = new ShapeDrawable(new RectShape());
        borderDrawable.setShaderFactory(new BorderShaderFactory());

        return AdLayouts.createAdLayout(context, adData, mapper, style, arrowDrawable,
                stateDrawable, imageSize, padding, 0,
                false, true, borderDrawable);
    }
}

/*
 * Arranges a fixed set of dialog views into one of two vertical LinearLayout trees. Both begin
 * with a header row from buildRow. The large layout puts the icon beside a column holding the
 * title, description, app title, app description and action view, with the banner above and the
 * footer below. The small layout stacks all of these in one centred column, with the icon between
 * the description and the app title. isCustomLayout reports false. Every spacing value passes
 * through q_2.d before it is used.
 */
package com.appbrain.ads;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Builds ad dialog layouts from the views held in a DialogViews. Each view gets added to
 * a parent, and Android refuses a view that already has one, so one views object serves only one
 * built layout.
 */
public final class DialogLayoutBuilder implements DialogLayout {
    @Override
    public final boolean isCustomLayout() {
        return false;
    }

    @Override
    public final LinearLayout buildLargeLayout(ContextThemeWrapper contextThemeWrapper, DialogViews views) {
        LinearLayout.LayoutParams layoutParams;
        LinearLayout linearLayout;
        LinearLayout linearLayout2 = new LinearLayout(contextThemeWrapper);
        linearLayout2.setOrientation(1);
        int d = com.facebook.soloader.q_2.d(8.0f);
        linearLayout2.setPadding(d, d, d, d);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(8.0f);
        layoutParams2.bottomMargin = d;
        linearLayout2.addView(buildRow(contextThemeWrapper, views), layoutParams2);
        layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        d = com.facebook.soloader.q_2.d(34.0f);
        layoutParams2.bottomMargin = d;
        // Gravity 1 is CENTER_HORIZONTAL, which centres the wrap-content banner.
        layoutParams2.gravity = 1;
        linearLayout2.addView(views.bannerView, layoutParams2);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout linearLayout3 = new LinearLayout(contextThemeWrapper);
        // A horizontal row with the fixed icon on the left and the text column on the right.
        linearLayout3.setOrientation(0);
        // The icon is square, with 112 passed through d for both sides.
        layoutParams = new LinearLayout.LayoutParams(com.facebook.soloader.q_2.d(112.0f), com.facebook.soloader.q_2.d(112.0f));
        linearLayout3.addView(views.iconView, layoutParams);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(8.0f);
        // The left margin keeps the text column apart from the icon.
        layoutParams3.leftMargin = d;
        linearLayout = new LinearLayout(contextThemeWrapper);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        int d2 = com.facebook.soloader.q_2.d(16.0f);
        // The title and app title get 16 side margins only, while both descriptions also get 16
        // below. This keeps each title close to its text and spaces the pairs apart.
        layoutParams4.setMargins(d, 0, d2, 0);
        linearLayout.addView(views.titleText, layoutParams4);
        // Gravity 1 centres the text inside the full-width view, not the view itself.
        views.titleText.setGravity(1);
        layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        int d3 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams4.setMargins(d, 0, d2, d3);
        linearLayout.addView(views.descriptionText, layoutParams4);
        views.descriptionText.setGravity(1);
        layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams4.setMargins(d, 0, d2, 0);
        linearLayout.addView(views.appTitleText, layoutParams4);
        views.appTitleText.setGravity(1);
        layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        d3 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams4.setMargins(d, 0, d2, d3);
        linearLayout.addView(views.appDescriptionText, layoutParams4);
        views.appDescriptionText.setGravity(1);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
        // The column's CENTER_HORIZONTAL gravity, set above, centres this wrap-content action
        // view.
        linearLayout.addView(views.actionView, layoutParams5);
        // The column goes into the icon row, and the row then goes into the outer layout, below
        // the banner.
        linearLayout3.addView(linearLayout, layoutParams3);
        linearLayout2.addView(linearLayout3, layoutParams2);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(8.0f);
        layoutParams2.topMargin = d;
        // Unlike the small layout, the footer's text gravity is not changed here.
        linearLayout2.addView(views.footerText, layoutParams2);
        return linearLayout2;
    }

    @Override
    public final LinearLayout buildSmallLayout(ContextThemeWrapper contextThemeWrapper, DialogViews views) {
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        linearLayout.setOrientation(1);
        // Centres wrap-content children such as the banner, icon and action view.
        linearLayout.setGravity(1);
        int d = com.facebook.soloader.q_2.d(8.0f);
        linearLayout.setPadding(d, d, d, d);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        layoutParams.bottomMargin = d;
        linearLayout.addView(buildRow(contextThemeWrapper, views), layoutParams);
        layoutParams = new LinearLayout.LayoutParams(-2, -2);
        d = com.facebook.soloader.q_2.d(42.0f);
        layoutParams.bottomMargin = d;
        linearLayout.addView(views.bannerView, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        int d2 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.setMargins(d, 0, d2, 0);
        linearLayout.addView(views.titleText, layoutParams2);
        views.titleText.setGravity(1);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        int d3 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.setMargins(d, 0, d2, d3);
        linearLayout.addView(views.descriptionText, layoutParams2);
        views.descriptionText.setGravity(1);
        // The icon is a 112 square here too, with 16 below it before the app title.
        layoutParams2 = new LinearLayout.LayoutParams(com.facebook.soloader.q_2.d(112.0f), com.facebook.soloader.q_2.d(112.0f));
        d = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.bottomMargin = d;
        linearLayout.addView(views.iconView, layoutParams2);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.setMargins(d, 0, d2, 0);
        linearLayout.addView(views.appTitleText, layoutParams2);
        views.appTitleText.setGravity(1);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        d2 = com.facebook.soloader.q_2.d(16.0f);
        d3 = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.setMargins(d, 0, d2, d3);
        linearLayout.addView(views.appDescriptionText, layoutParams2);
        views.appDescriptionText.setGravity(1);
        layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        linearLayout.addView(views.actionView, layoutParams2);
        layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        d = com.facebook.soloader.q_2.d(16.0f);
        layoutParams2.topMargin = d;
        linearLayout.addView(views.footerText, layoutParams2);
        // Only this layout centres the footer text.
        views.footerText.setGravity(1);
        return linearLayout;
    }

    /**
     * Places headerStartView and headerEndView at the two far ends of a horizontal row. A
     * zero-size spacer between them, with weight 1, takes all the free width.
     */
    private static LinearLayout buildRow(ContextThemeWrapper contextThemeWrapper, DialogViews views) {
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        linearLayout.addView(views.headerStartView, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 0);
        layoutParams2.weight = 1.0f;
        // A new spacer is created on each call, so rows never share it.
        linearLayout.addView(new View(contextThemeWrapper), layoutParams2);
        layoutParams = new LinearLayout.LayoutParams(-2, -2);
        linearLayout.addView(views.headerEndView, layoutParams);
        return linearLayout;
    }
}

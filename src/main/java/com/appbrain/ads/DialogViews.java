/*
 * Holds the ten views a dialog layout builder arranges. The header's two ends and the banner come
 * from the caller and keep whatever visibility they were given. The other seven are created here
 * from the context, and each starts GONE until a screen fills and shows it.
 */
package com.appbrain.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The views a DialogLayout places: the header row's two ends, the banner, the title and
 * description, the app's icon, title and description, its action and the footer. A view has one
 * parent, so one holder serves one built layout. The views this SDK screen does not fill stay
 * hidden.
 */
final class DialogViews {
    final View headerStartView;
    final View headerEndView;
    final View bannerView;
    final View iconView;
    final View actionView;
    final TextView titleText;
    final TextView descriptionText;
    final TextView appTitleText;
    final TextView appDescriptionText;
    final TextView footerText;

    DialogViews(Context context, View headerStartView, View headerEndView,
            View bannerView) {
        this.headerStartView = headerStartView;
        this.headerEndView = headerEndView;
        this.bannerView = bannerView;
        // The icon and action slots are plain Views with no content of their own.
        iconView = hidden(new View(context));
        actionView = hidden(new View(context));
        titleText = (TextView) hidden(new TextView(context));
        descriptionText = (TextView) hidden(new TextView(context));
        appTitleText = (TextView) hidden(new TextView(context));
        appDescriptionText = (TextView) hidden(new TextView(context));
        footerText = (TextView) hidden(new TextView(context));
    }

    /**
     * GONE, unlike INVISIBLE, takes no room in the LinearLayouts the builders add these views to.
     * Returning the view lets each field be set in one expression.
     */
    private static View hidden(View view) {
        view.setVisibility(View.GONE);
        return view;
    }
}

package com.appbrain.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import config.AdPlacement;
import config.AdSource;
import app.core2.AppContextHolder;
import app.core2.AutoSizeTextView;
import app.core2.PlatformCompat;
import graphics.ButtonDrawable;
import options.AdOptions;

final class AlertActionHandler implements LayoutBuilder {
    static void openAlertAction(Activity activity, String str, int i) {
        // A null or empty action returns before anything is logged.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Class cls;
        // Logged for every non-empty action, including ones that later fail to open.
        EventLog.getInstance().log("app_alert_action");
        if (str.startsWith("offerwall://")) {
            AdOptions options = new AdOptions();
            options.setSource(AdSource.forNumber(i));
            DialogUtils.showOfferwall(activity, new OfferwallLaunch(new OfferwallOptions(options), AdPlacement.APP_ALERT));
            return;
        }
        Context appOrDefault = AppContextHolder.contextOrDefault(activity);
        if (str.startsWith("activity://")) {
            try {
                cls = Class.forName(str.substring(11));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                cls = null;
            }
            if (cls != null) {
                Intent intent = new Intent(appOrDefault, cls);
                if (activity == null) {
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity when no Activity
                    // context is given.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                AppContextHolder.contextOrDefault(activity).startActivity(intent);
                return;
            }
            return;
        }
        // Every other string goes to a VIEW intent. Only ActivityNotFoundException is caught here,
        // so other failures from startActivity propagate to the caller.
        try {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse(str));
            if (activity == null) {
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            AppContextHolder.contextOrDefault(activity).startActivity(intent2);
        } catch (ActivityNotFoundException e2) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(appOrDefault, "Couldn't open URL", 0).show();
        }
    }

    /**
     * Gives a text view the button look: a blurred shadow layer under a gradient ButtonDrawable,
     * inset by the blur radius so the outer blur has room to draw.
     */
    private static void styleButton(TextView textView, AdCreative spec, SizeHelper scaler, int i) {
        float scaled = scaler.scale(0.5f);
        int blurRadius = scaler.toPixels(4.0f);
        // Padding is the caller's base plus the blur radius. Example: a base of 6 with toPixels(4)
        // returning 6 gives 12 on every side.
        int i2 = i + blurRadius;
        ColorScheme colors = spec.colors;
        Drawable button = ButtonDrawable.create(colors.buttonTopColor, colors.buttonBottomColor, colors.buttonBorderColor, scaler.toPixels(1.4f), scaled);
        ShapeDrawable paintDrawable = new PaintDrawable();
        paintDrawable.getPaint().setMaskFilter(new BlurMaskFilter((float) blurRadius, BlurMaskFilter.Blur.OUTER));
        // Integer.MIN_VALUE is 0x80000000 as ARGB, half-transparent black for the shadow.
        paintDrawable.getPaint().setColor(Integer.MIN_VALUE);
        // The shadow is listed first in the LayerDrawable, so it is drawn beneath the button.
        Drawable drawable = new InsetDrawable(new LayerDrawable(new Drawable[]{paintDrawable, button}), blurRadius);
        PlatformCompat.getInstance();
        textView.setBackground(drawable);
        AdLayouts.styleButton(textView, spec);
        textView.setTextSize(scaler.toTextSize(13.0f));
        textView.setPadding(i2, i2, i2, i2);
        textView.setMinHeight(scaler.toPixels(40.0f));
    }

    @Override
    public RelativeLayout build(Context context, AdCreative spec) {
        SizeHelper scaler = spec.computeScale(320, 50);
        int padding = scaler.toPixels(4.0f);
        int inset = scaler.toPixels(10.0f);
        int i = spec.decorationSize / 2;
        int margin = scaler.toPixels(16.0f);
        // i is half of decorationSize and i2 is twice the margin plus i; AlertBackgroundDrawable
        // receives both along with margin and inset. Example: margin 16 and decorationSize 20 give
        // i 10 and i2 42.
        int i2 = (margin * 2) + i;
        AutoSizeTextView autoSizeTextView = new AutoSizeTextView(context);
        autoSizeTextView.setMaxLines(2);
        autoSizeTextView.setText(spec.text);
        autoSizeTextView.setTextSize(scaler.toTextSize(13.0f));
        ColorScheme colors = spec.colors;
        autoSizeTextView.setTextColor(colors.textColor);
        autoSizeTextView.setTypeface(Typeface.SERIF);
        autoSizeTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 2, against the button's weight 1, gives the message two thirds of
        // the free row width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 2.0f;
        // The message's left margin and the button's right margin both use margin plus inset, so
        // the row's outer gaps match.
        int sideMargin = margin + inset;
        layoutParams.leftMargin = sideMargin;
        layoutParams.rightMargin = padding;
        // autoSizeTextView2 is the button placed in the row; textView gets the same styling but is
        // only passed to wrapExpandable.
        AutoSizeTextView autoSizeTextView2 = new AutoSizeTextView(context);
        TextView textView = new TextView(context);
        styleButton(autoSizeTextView2, spec, scaler, padding);
        styleButton(textView, spec, scaler, padding);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2);
        layoutParams2.weight = 1.0f;
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layoutParams2.rightMargin = sideMargin;
        Drawable decoration = new AlertBackgroundDrawable(spec, margin, inset, i2, i);
        // The gradient is the bottom layer, and the decoration is drawn over it.
        Drawable layerDrawable = new LayerDrawable(new Drawable[]{new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colors.gradientTop, colors.gradientBottom}), decoration});
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        PlatformCompat.getInstance();
        linearLayout.setBackground(layerDrawable);
        // Vertical padding only; horizontal spacing comes from the children's margins.
        linearLayout.setPadding(0, padding, 0, padding);
        linearLayout.addView(autoSizeTextView, layoutParams);
        linearLayout.addView(autoSizeTextView2, layoutParams2);
        return AdLayouts.wrapExpandable(linearLayout, autoSizeTextView2, textView);
    }

    public AlertActionHandler() {
    }
}

/*
 * Builds a vertical ad card on a top-to-bottom gradient. From top to bottom it holds a downloaded
 * square image, centred auto-sizing text, and a strip with an arrow button. Sizes are scaled from
 * a 100 by 200 base through the ad's SizeHelper, and colours come from its ColorScheme. The arrow
 * calls the ad content's click listener. A tap on the card itself goes to a MarginToggleListener
 * given the arrow view and the arrow's four margins.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.soloader.q_2;

import app.core2.AutoSizeTextView;
import app.core2.ImageDownloader;
import app.core2.PlatformCompat;
import graphics.ShapeFactory;
import ui.ViewHelper;

final class ImageTextViewFactory extends ViewFactory {

  public ImageTextViewFactory() {
    super(true);
  }

  @Override
  protected View createView(Context context, AdData ad) {
    SizeHelper metrics = ad.computeScale(100, 200);
    ColorScheme theme = ad.config;
    // sideMargin is used on the image, text and arrow edges. margin is used below the text and
    // above the arrow.
    int sideMargin = metrics.toPixels(4.0f);
    int margin = metrics.toPixels(8.0f);

    ImageView imageView = new ImageView(context);
    ImageDownloader downloader = ImageDownloader.getInstance();
    AdContent adContent = ad.content;
    downloader.load(imageView, adContent.imageUrl);
    int thirdHeight = ad.height / 3;
    int width = ad.width;
    // The image side is the smallest of a third of the ad height, half its width, and
    // q_2.d(50.0f). For example, height 300 and width 80 give min(100, min(40, q_2.d(50.0f))),
    // which is 40 whenever that third value is larger.
    int imageSize = Math.min(thirdHeight, Math.min(width / 2, q_2.d(50.0f)));
    LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(imageSize, imageSize);
    imageLp.bottomMargin = metrics.toPixels(16.0f);
    imageLp.leftMargin = sideMargin;
    imageLp.rightMargin = sideMargin;
    imageLp.topMargin = sideMargin;
    AutoSizeTextView textView = new AutoSizeTextView(context);
    textView.setText(adContent.text);
    // Narrow ads get one more line: five lines when the width is at most q_2.d(90.0f), otherwise
    // four.
    textView.setMaxLines(width > q_2.d(90.0f) ? 4 : 5);
    textView.setTypeface(Typeface.SANS_SERIF);
    textView.setTextSize(metrics.toTextSize(16.0f));
    textView.setTextColor(theme.textColor);
    textView.setGravity(Gravity.CENTER);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Weight 1 lets the text take whatever height the
    // image and the button strip leave.
    LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(-1, -2);
    textLp.leftMargin = sideMargin;
    textLp.rightMargin = sideMargin;
    textLp.bottomMargin = margin;
    textLp.weight = 1;
    int pixels = metrics.toPixels(8.0f);

    ImageView arrowView = new ImageView(context);
    arrowView.setImageDrawable(AdLayouts.createArrowDrawable(theme.arrowColor, metrics));
    arrowView.setPadding(pixels, pixels, pixels, pixels);
    int buttonColor = theme.buttonTopColor;
    int highlightColor = theme.buttonBottomColor;
    Drawable buttonBackground =
        ShapeFactory.createBackground(buttonColor, highlightColor,
            AdLayouts.isArrowStyle(highlightColor), metrics.toPixels(1.0f), 0.0f);
    PlatformCompat.getInstance();
    arrowView.setBackground(buttonBackground);
    arrowView.setOnClickListener(adContent.clickListener);
    // The arrow fills its frame except for the margins and sits at the bottom.
    FrameLayout.LayoutParams arrowFrameLp = new FrameLayout.LayoutParams(-1, -1);
    arrowFrameLp.gravity = Gravity.BOTTOM;
    arrowFrameLp.setMargins(sideMargin, margin, sideMargin, sideMargin);
    FrameLayout frameLayout = new FrameLayout(context);
    frameLayout.addView(arrowView, arrowFrameLp);
    // The button strip is full width and a fixed 60 scaled units high, under the weighted text.
    LinearLayout.LayoutParams frameLp = new LinearLayout.LayoutParams(-1, metrics.toPixels(60.0f));
    frameLp.gravity = Gravity.BOTTOM;
    GradientDrawable gradientDrawable =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{theme.gradientTop, theme.gradientBottom});
    LinearLayout verticalLayout = new LinearLayout(context);
    verticalLayout.setOrientation(LinearLayout.VERTICAL);
    verticalLayout.setGravity(Gravity.CENTER);
    PlatformCompat.getInstance();
    verticalLayout.setBackground(gradientDrawable);
    verticalLayout.addView(imageView, imageLp);
    verticalLayout.addView(textView, textLp);
    verticalLayout.addView(frameLayout, frameLp);
    // arrowView was added with FrameLayout.LayoutParams, which extend MarginLayoutParams, so this
    // cast holds. The values read back are the ones setMargins applied above.
    ViewGroup.MarginLayoutParams marginLp =
        (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
    int leftMargin = marginLp.leftMargin;
    int rightMargin = marginLp.rightMargin;
    int topMargin = marginLp.topMargin;
    int bottomMargin = marginLp.bottomMargin;
    ViewHelper clickTracker = new ViewHelper(null);
    verticalLayout.setOnClickListener(
        new MarginToggleListener(arrowView, clickTracker, leftMargin, topMargin, rightMargin,
            bottomMargin));
    return verticalLayout;
  }
}

/*
 * build scales every size from the creative's 320 by 50 base through SizeHelper. It puts an
 * auto-sizing two-line text and a styled button in a horizontal row, and the row's weights split
 * the width by buttonShare. The row gets the creative's gradient and is handed, with the text and
 * a second AutoSizeTextView, to AdLayouts.wrapExpandable, whose result is the banner.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.AutoSizeTextView;
import graphics.ButtonDrawable;

/**
 * The plain house banner design: the text and a rounded button side by side on a gradient,
 * scaled from a 320 by 50 base.
 */
final class PlainLayoutBuilder implements LayoutBuilder {
  private final Typeface typeface;
  /** Share of the width the button takes. */
  private final float buttonShare;
  /** Corner radius of the button, in base units. */
  private final float cornerRadius;
  /** Border width of the button, in base units. */
  private final float borderWidth;

  PlainLayoutBuilder(Typeface typeface, float buttonShare, float cornerRadius,
      float borderWidth) {
    this.typeface = typeface;
    this.buttonShare = buttonShare;
    this.cornerRadius = cornerRadius;
    this.borderWidth = borderWidth;
  }

  @Override
  public RelativeLayout build(Context context, AdCreative creative) {
    SizeHelper scaler = creative.computeScale(320, 50);
    // One padding of 6 base units serves the row's top and bottom, the text's left margin and both
    // sides of the button.
    int padding = scaler.toPixels(6.0f);
    ColorScheme colors = creative.colors;
    AutoSizeTextView text = new AutoSizeTextView(context);
    text.setMaxLines(2);
    text.setText(creative.text);
    text.setTypeface(typeface);
    text.setTextSize(scaler.toTextSize(14.0f));
    text.setTextColor(colors.textColor);
    text.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams textParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    // The two weights sum to 1. With buttonShare 0.3, the text gets 0.7 and the button 0.3 of the
    // width left after margins.
    textParams.weight = 1.0f - buttonShare;
    textParams.leftMargin = padding;
    TextView button = new TextView(context);
    AdLayouts.styleButton(button, creative);
    button.setTextSize(scaler.toTextSize(13.0f));
    // cornerRadius is multiplied by 8 before scaling, so a cornerRadius of 0.5 becomes 4 base
    // units.
    button.setBackground(ButtonDrawable.create(colors.buttonTopColor, colors.buttonBottomColor,
        colors.buttonBorderColor, scaler.toPixels(borderWidth), scaler.toPixels(cornerRadius * 8)));
    LinearLayout.LayoutParams buttonParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    buttonParams.weight = buttonShare;
    buttonParams.setMargins(padding, 0, padding, 0);
    LinearLayout row = new LinearLayout(context);
    row.setPadding(0, padding, 0, padding);
    row.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {colors.gradientTop, colors.gradientBottom}));
    row.addView(text, textParams);
    row.addView(button, buttonParams);
    // The second text view gets only the text color here, and the rest is left to wrapExpandable.
    AutoSizeTextView expanded = new AutoSizeTextView(context);
    expanded.setTextColor(colors.textColor);
    return AdLayouts.wrapExpandable(row, text, expanded);
  }
}

/*
 * Builds the arrow house banner as one horizontal row: the text takes all the width left over, and
 * a fixed square arrow button sits at the right, both over a vertical gradient background. Every
 * size goes through the creative's scaler, so the design keeps its proportions at any box size.
 * The row is then wrapped so the text can also be shown in an expanded view.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core2.AutoSizeTextView;

/**
 * The arrow house banner design (AdLayouts' arrow style 3): the text and a round arrow button in
 * the arrow colour, scaled from a 320 by 50 base.
 */
final class ArrowLayoutBuilder implements LayoutBuilder {
  @Override
  public RelativeLayout build(Context context, AdCreative creative) {
    // Every size below is given for the 320 by 50 base, and the scaler converts it for the real
    // box.
    SizeHelper scaler = creative.computeScale(320, 50);
    int padding = scaler.toPixels(6.0f);
    ColorScheme colors = creative.colors;
    AutoSizeTextView text = new AutoSizeTextView(context);
    text.setMaxLines(2);
    text.setText(creative.text);
    text.setTextSize(scaler.toTextSize(15.0f));
    text.setTextColor(colors.textColor);
    text.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams textParams =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    // Zero width with weight 1 lets the text fill whatever the 44-unit arrow and the two margins
    // leave.
    textParams.weight = 1.0f;
    textParams.leftMargin = padding;
    ImageView arrow = new ImageView(context);
    arrow.setImageDrawable(AdLayouts.createArrowDrawable(colors.arrowColor, scaler));
    arrow.setOnClickListener(creative.clickListener);
    LinearLayout.LayoutParams arrowParams =
        new LinearLayout.LayoutParams(scaler.toPixels(44.0f), scaler.toPixels(44.0f));
    arrowParams.gravity = Gravity.CENTER_VERTICAL;
    arrowParams.rightMargin = padding;
    LinearLayout row = new LinearLayout(context);
    row.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {colors.gradientTop, colors.gradientBottom}));
    row.addView(text, textParams);
    row.addView(arrow, arrowParams);
    AutoSizeTextView expanded = new AutoSizeTextView(context);
    expanded.setTextColor(colors.textColor);
    return AdLayouts.wrapExpandable(row, text, expanded);
  }
}

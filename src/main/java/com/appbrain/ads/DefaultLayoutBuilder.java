/*
 * Builds a vertical column with the text on top and a gradient-drawn button below, inside padding
 * on all sides and over a vertical background gradient. Sizes come from the creative's scaler, so
 * the layout keeps its proportions in any box. The column is finally wrapped so the text can also
 * be shown in an expanded view.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.AutoSizeTextView;
import graphics.ButtonDrawable;

/**
 * The house banner for small boxes (narrower than a banner): the text above a full-width button,
 * scaled from a 100 by 100 base.
 */
final class DefaultLayoutBuilder implements LayoutBuilder {
  @Override
  public RelativeLayout build(Context context, AdCreative creative) {
    // The 4-unit padding and the 14-unit text are sizes for the 100 by 100 base, converted for the
    // real box.
    SizeHelper scaler = creative.computeScale(100, 100);
    int padding = scaler.toPixels(4.0f);
    ColorScheme colors = creative.colors;
    AutoSizeTextView text = new AutoSizeTextView(context);
    text.setMaxLines(3);
    text.setText(creative.text);
    text.setTextSize(scaler.toTextSize(14.0f));
    text.setTextColor(colors.textColor);
    text.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams textParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
    // Zero height with weight 1 gives the text all the height the button does not take.
    textParams.weight = 1.0f;
    TextView button = new TextView(context);
    AdLayouts.styleButton(button, creative);
    button.setBackground(ButtonDrawable.create(colors.buttonTopColor, colors.buttonBottomColor,
        colors.buttonBorderColor, scaler.toPixels(1.0f), scaler.toPixels(4.0f)));
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    column.setPadding(padding, padding, padding, padding);
    column.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {colors.gradientTop, colors.gradientBottom}));
    column.addView(text, textParams);
    // The button keeps its own height and spans the full width.
    column.addView(button, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    AutoSizeTextView expanded = new AutoSizeTextView(context);
    expanded.setTextColor(colors.textColor);
    return AdLayouts.wrapExpandable(column, text, expanded);
  }
}

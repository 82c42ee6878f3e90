/*
 * create stores the icon and padding, setBackColor the fill, and each createView call makes a new
 * ImageView with its own oval drawable, so a colour set later only affects views made after it.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Describes one round item of an ExpButton: its icon, its fill colour and the extra padding (dp)
 * around the icon, and builds the item's view.
 */
final class ButtonStyleBuilder {

    final int drawableRes;
    final float padding;
    /**
     * 0 until setBackColor runs, which as a colour int is fully transparent.
     */
    int backColor;

    private ButtonStyleBuilder(int drawableRes, float padding) {
        this.drawableRes = drawableRes;
        this.padding = padding;
    }

    static ButtonStyleBuilder create(Context context, int drawableRes, float padding) {
        return new ButtonStyleBuilder(drawableRes, padding);
    }

    void setBackColor(int color) {
        this.backColor = color;
    }

    /** A circle of backColor holding the icon; its tag is this builder. */
    ImageView createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView view = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(backColor);
        view.setBackground(circle);
        view.setImageResource(drawableRes);
        // 4 dp plus a third of padding, truncated to whole pixels: padding 6 at density 2 gives (4
        // + 2) × 2 = 12 px.
        int pad = (int) ((4 + padding / 3) * density);
        view.setPadding(pad, pad, pad, pad);
        view.setTag(this);
        return view;
    }
}

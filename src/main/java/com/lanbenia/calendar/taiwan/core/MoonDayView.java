/*
 * Draws one moon. drawPhase stores the angle and hemisphere, and onDraw fills a half circle joined
 * to half an ellipse, then strokes the outline. Each setter invalidates, so a change shows on the
 * next draw.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small moon drawn in its phase: the lit part in the fill colour inside a ring of the border
 * colour. The southern hemisphere sees it mirrored.
 */
public class MoonDayView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at PI, so a full moon is drawn until drawPhase is called.
     */
    private double angle = Math.PI;
    private boolean south;

    public MoonDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * angle is the phase angle in radians (0 new moon, PI full moon); phase the phase's index
     * 0..7, which the angle already holds; hemisphere "SOUTH" mirrors the drawing.
     */
    public void drawPhase(double angle, int phase, String hemisphere) {
        this.angle = angle;
        // Calling equalsIgnoreCase on the literal means a null hemisphere gives false, the
        // northern drawing.
        this.south = "SOUTH".equalsIgnoreCase(hemisphere);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the size is 0, so r is negative and nothing is drawn.
        float r = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Waxing, the right side is lit in the north; the terminator is an ellipse whose half-width
        // is r * cos(angle), bulging toward the lit side before the quarter and away after it.
        boolean rightLit = (angle < Math.PI) != south;
        float halfWidth = (float) Math.abs(r * Math.cos(angle));
        // True within a quarter of new moon; e.g. an angle of PI / 3 gives cos 0.5, a half-width
        // of r / 2, and a crescent lit on the right in the north.
        boolean crescent = Math.cos(angle) > 0;
        Path lit = new Path();
        // The outer half circle runs from the top clockwise through the right to the bottom, or
        // from the bottom through the left to the top.
        lit.arcTo(new RectF(cx - r, cy - r, cx + r, cy + r), rightLit ? -90 : 90, 180);
        // Starting where the first arc ended, a crescent sweeps back along the lit side of the
        // ellipse and a gibbous along the dark side.
        lit.arcTo(new RectF(cx - halfWidth, cy - r, cx + halfWidth, cy + r), rightLit ? 90 : -90, crescent ? -180 : 180);
        lit.close();
        canvas.drawPath(lit, fillPaint);
        canvas.drawCircle(cx, cy, r, borderPaint);
    }
}

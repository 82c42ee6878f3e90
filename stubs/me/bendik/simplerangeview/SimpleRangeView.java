// Stand-in for the SimpleRangeView range slider (not served): a row of `count` cells over which a
// start..end range is chosen by touching the cells nearest the ends. Only the members the app calls.
package me.bendik.simplerangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRangeView extends View {

    /** Told when the chosen range moves. */
    public interface OnChangeRangeListener {
        void onRangeChanged(SimpleRangeView rangeView, int start, int end);
    }

    /** Gives the text under a cell. */
    public interface OnRangeLabelsListener {
        String getLabelTextForPosition(SimpleRangeView rangeView, int position);
    }

    private int count = 10;
    private int start;
    private int end = 9;
    private OnChangeRangeListener changeListener;
    private OnRangeLabelsListener labelsListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
    }

    public void setStart(int start) {
        this.start = start;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public void setOnChangeRangeListener(OnChangeRangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeLabelsListener(OnRangeLabelsListener listener) {
        labelsListener = listener;
        invalidate();
    }

    /** Moves the nearer end of the range to the touched cell. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift moves an end here, to the cell under it; the library's thumbs are
        // dragged.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int cell = Math.max(0, Math.min(count - 1, (int) (event.getX() * count / getWidth())));
            if (Math.abs(cell - start) <= Math.abs(cell - end)) {
                start = Math.min(cell, end);
            } else {
                end = Math.max(cell, start);
            }
            invalidate();
            if (changeListener != null) {
                changeListener.onRangeChanged(this, start, end);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) count;
        for (int i = 0; i < count; i++) {
            // Colours are fixed here; the library takes its line and label colours from XML
            // attributes.
            paint.setColor(i >= start && i <= end ? 0xFF1E88E5 : 0xFFBDBDBD);
            canvas.drawRect(i * cell + 2, 0, (i + 1) * cell - 2, getHeight() / 2f, paint);
            if (labelsListener != null) {
                paint.setColor(0xFF424242);
                canvas.drawText(labelsListener.getLabelTextForPosition(this, i), (i + 0.5f) * cell, getHeight() - 4, paint);
            }
        }
    }
}

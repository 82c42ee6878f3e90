/*
 * Lays out a horizontal row of square item views built from ButtonStyleBuilder entries, showing
 * only the first until the row unfolds and ending with an arrow view. Each item gets a
 * ButtonTouchListener bound to this row. handleTouch turns a lifted finger into one of three
 * things: a click on the whole row, an expand or collapse animation, or a report of the tapped
 * item. The static helpers change the visibility and enabled state of the items after the first,
 * so they rely on the views setItems built.
 */
package com.lanbenia.calendar.taiwan.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of round buttons that unfolds from its first one. With a single item it is a plain
 * button whose click goes to its OnClickListener; with more, the first item expands and
 * collapses the row and a tap on another item goes to the switch listener, then folds the row.
 */
public class ExpButton extends LinearLayout {

    /**
     * Largest item edge in dp, which is multiplied by the screen density to get pixels; e.g. 48 ×
     * 2.0 gives 96 px with a margin of 12 px.
     */
    private static final int ITEM_SIZE_DP = 48;

    /**
     * While true, handleTouch ignores every lift, so a tap cannot start a second animation over
     * one that is running.
     */
    boolean animating = false;
    boolean expanded = false;
    /** Gets the tapped item view; its tag is the item's ButtonStyleBuilder. */
    View.OnClickListener callback;
    int count = 0;
    /** Fewest items that make a menu; below it the first item acts as the whole button. */
    int limit = 2;
    /** Shown while the row is unfolded, after the last item. */
    ImageView arrowView;
    /**
     * Holds the items in the order setItems got them; index 0 is the toggle, and the arrow is not
     * in this list.
     */
    private final ArrayList<View> itemViews = new ArrayList<View>();

    public ExpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setItems(ArrayList<ButtonStyleBuilder> items) {
        // Clears the old views first, so calling setItems again replaces the row instead of
        // appending to it.
        removeAllViews();
        itemViews.clear();
        count = items.size();
        expanded = false;
        int size = (int) (ITEM_SIZE_DP * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i).createView(getContext());
            item.setOnTouchListener(new ButtonTouchListener(this));
            item.setVisibility(i == 0 ? VISIBLE : GONE);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(item, params);
            itemViews.add(item);
        }
        arrowView = new ImageView(getContext());
        arrowView.setImageResource(android.R.drawable.arrow_up_float);
        arrowView.setRotation(-90f);
        arrowView.setVisibility(GONE);
        addView(arrowView, new LayoutParams(size / 2, size));
    }

    /**
     * A menu's items share the width the row gets, each at most ITEM_SIZE_DP: an item takes its
     * size and a margin of size / 8 each side, the arrow half a size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (count >= limit && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Each item needs size × 5/4 with its margins, and the arrow needs size / 2, so the
            // row needs size × (5 × count + 2) / 4; e.g. 500 px and 4 items give 2000 / 22 = 90
            // px.
            int size = Math.min((int) (ITEM_SIZE_DP * getResources().getDisplayMetrics().density),
                    MeasureSpec.getSize(widthMeasureSpec) * 4 / (count * 5 + 2));
            for (View item : itemViews) {
                LayoutParams params = (LayoutParams) item.getLayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 8, size / 8, size / 8, size / 8);
            }
            arrowView.getLayoutParams().width = size / 2;
            arrowView.getLayoutParams().height = size;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void setSwitchListener(View.OnClickListener listener) {
        this.callback = listener;
    }

    /** Acts on the lift of the finger, and only between animations. */
    boolean handleTouch(View v, MotionEvent event) {
        // Every event is consumed, ACTION_DOWN included, which keeps the rest of the gesture
        // coming to this listener.
        if (event.getAction() != MotionEvent.ACTION_UP || animating) {
            return true;
        }
        // A view that is not in itemViews gives -1 and matches no branch, so the tap does nothing.
        int index = itemViews.indexOf(v);
        if (index == 0 && count < limit) {
            // performClick goes to this row's own OnClickListener, not to the switch listener.
            performClick();
        } else if (index == 0) {
            animate(expanded ? new CollapseAnimListener(this) : new ExpandAnimListener(this));
        } else if (index > 0) {
            if (callback != null) {
                callback.onClick(v);
            }
            animate(new CollapseAnimListener(this));
        }
        return true;
    }

    /**
     * The animated value is never read here; only the listener's start and end callbacks over the
     * 200 ms matter.
     */
    private void animate(BaseAnimListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    static void beginExpand(ExpButton button) {
        for (int i = 1; i < button.itemViews.size(); i++) {
            button.itemViews.get(i).setVisibility(VISIBLE);
        }
        button.arrowView.setAlpha(1f);
        button.arrowView.setVisibility(VISIBLE);
    }

    static void beginCollapse(ExpButton button) {
        for (int i = 1; i < button.itemViews.size(); i++) {
            // The items stay visible but disabled while the row folds, so they cannot be tapped
            // until finishCollapse hides them.
            button.itemViews.get(i).setEnabled(false);
        }
    }

    static void finishCollapse(ExpButton button) {
        for (int i = 1; i < button.itemViews.size(); i++) {
            // Re-enabled before being hidden, so the next beginExpand shows items that respond to
            // taps.
            button.itemViews.get(i).setEnabled(true);
            button.itemViews.get(i).setVisibility(GONE);
        }
    }
}

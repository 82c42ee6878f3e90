// Stand-in for the swipe selector widget (not served): shows one DayEntry at a time, header over
// content, and a swipe to the left or right moves to the next or previous one.
package com.lanbenia.calendar.taiwan.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter keeps the items and a wrapping position: stepping 1 from the last of three gives
 * (2+1+3)%3 = 0. setItems resets it to 0, but the text changes only on refresh or a fling.
 */
public class SwipeSelector extends LinearLayout {

    public final Adapter adapter = new Adapter();
    private final TextView headerView;
    private final TextView contentView;
    private final GestureDetector gestures;

    public SwipeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new TextView(context);
        headerView.setTextSize(16);
        contentView = new TextView(context);
        contentView.setTextSize(18);
        addView(headerView);
        addView(contentView);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                adapter.move(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    public final class Adapter {
        private ArrayList<DayEntry> items = new ArrayList<DayEntry>();
        private int position = 0;

        public void setItems(ArrayList<DayEntry> items) {
            this.items = items;
            position = 0;
        }

        public int getCount() {
            return items.size();
        }

        public DayEntry getSelectedItem() {
            return items.get(position);
        }

        /** Shows the selected item. */
        public void refresh() {
            DayEntry item = items.isEmpty() ? null : getSelectedItem();
            headerView.setText(item == null ? "" : item.getHeaderText());
            contentView.setText(item == null ? "" : item.getContentText());
        }

        void move(int step) {
            if (!items.isEmpty()) {
                position = (position + step + items.size()) % items.size();
                refresh();
            }
        }
    }
}

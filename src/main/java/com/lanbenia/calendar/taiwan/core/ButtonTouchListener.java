/*
 * Forwards every touch on a view to the wrapped ExpButton's handleTouch and returns its result as
 * the consumed flag.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener implements View.OnTouchListener {
    final ExpButton button;

    ButtonTouchListener(ExpButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return button.handleTouch(v, event);
    }
}

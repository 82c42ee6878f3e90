/*
 * Asks the spinner's parent to stop intercepting the touch stream as soon as a touch reaches the
 * spinner.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.MotionEvent;
import android.view.View;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Keeps a touch that starts on a spinner for the spinner, so the settings' scroll view does not
 * take it over; the spinner itself then opens its list.
 */
final class SpinnerTouchListener implements View.OnTouchListener {

    final MaterialSpinner spinner;

    SpinnerTouchListener(MaterialSpinner spinner) { this.spinner = spinner; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A spinner that is not attached has no parent, so the request is skipped.
        if (spinner.getParent() != null) {
            spinner.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the spinner still gets it.
        return false;
    }
}

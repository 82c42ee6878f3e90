/*
 * Shows or hides three form views by the selected mode. Mode 0 shows only the title. Mode 1 hides
 * the title and shows the other text view and the input. Any other mode hides all three.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selector.VisibilityCallback;

final class ModeVisibilityListener implements VisibilityCallback {

    final TextView titleView;
    final TextView firstView;
    final EditText input;

    ModeVisibilityListener(TextView titleView, TextView firstView, EditText input) {
        this.titleView = titleView;
        this.firstView = firstView;
        this.input = input;
    }

    @Override
    public final void onModeSelected(int mode) {
        switch (mode) {
            case 0:
                titleView.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleView.setVisibility(View.GONE);
                firstView.setVisibility(View.VISIBLE);
                input.setVisibility(View.VISIBLE);
                // Returns early so the shared hide steps after the switch don't undo the views
                // just shown.
                return;
            default:
                titleView.setVisibility(View.GONE);
                break;
        }
        firstView.setVisibility(View.GONE);
        input.setVisibility(View.GONE);
    }
}

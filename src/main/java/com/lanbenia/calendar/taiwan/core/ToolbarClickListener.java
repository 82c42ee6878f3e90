/*
 * Only kind 0 does anything: it points the activity's picker at backButton under the key
 * ivColorAddRange and opens it on the event's colour.
 */
package com.lanbenia.calendar.taiwan.core;

import android.graphics.Color;
import android.view.View;

/**
 * Editor toolbar, by kind: 0 the colour button opens the colour picker for the event's colour.
 */
final class ToolbarClickListener implements View.OnClickListener {
    final CalendarActivity activity;
    final int kind;

    ToolbarClickListener(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind returns without doing anything.
        if (kind == 0) {
            activity.pickerTarget = "ivColorAddRange";
            activity.pickerView = activity.backButton;
            // An empty pickedColor means no colour has been chosen yet, so the picker starts on
            // white.
            String color = activity.pickedColor.isEmpty() ? General.toHexColor(Color.WHITE) : activity.pickedColor;
            CalendarActivity.showColorPicker(activity, activity.backButton.getId(), color);
        }
    }
}

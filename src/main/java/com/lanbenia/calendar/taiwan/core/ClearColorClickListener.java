/*
 * Undoes a colour pick by clearing the activity's pickedColor and restoring the two buttons it
 * changed, so the editor looks as it did before a colour was chosen.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Drops the colour picked in the editor: the colour button shows its hue icon again and this
 * button hides.
 */
final class ClearColorClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    ClearColorClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickedColor = "";
        activity.backButton.setImageResource(R.drawable.ic_hue);
        activity.backButton.setBackgroundResource(R.drawable.rounded_corners_bg_light);
        activity.addRangeButton.setVisibility(View.GONE);
    }
}

/*
 * Shows the zone label while the lock box is checked and hides it with GONE otherwise, so it takes
 * no space.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * A zone can only be picked while the time zone is locked, so its label follows the check.
 */
final class TimeZoneLockListener implements View.OnClickListener {

    final MainCategory category;
    final CheckBox checkBox;
    final TextView timeZoneView;

    TimeZoneLockListener(MainCategory owner, CheckBox checkBox, TextView timeZoneView) {
        this.category = owner;
        this.checkBox = checkBox;
        this.timeZoneView = timeZoneView;
    }

    @Override
    public final void onClick(View v) {
        // A CheckBox toggles before its click listener runs, so isChecked already gives the new
        // state.
        timeZoneView.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Check-change handler that forwards a change on one of CalendarFragment's boxes to the fragment's
 * listener.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.CompoundButton;

final class MoonCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment owner;

    MoonCheckListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the changed box's new state with the current week and moon states; does nothing
        // without a callback.
        if (owner.listener != null) {
            // CompoundButton sets its new state before it notifies, so the boxes read here already
            // include this change.
            owner.listener.onMoonCheckChanged(isChecked, owner.checkWeek.isChecked(), owner.checkMoon.isChecked());
        }
    }
}

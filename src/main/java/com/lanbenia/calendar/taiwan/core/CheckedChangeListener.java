package com.lanbenia.calendar.taiwan.core;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment owner;

    CheckedChangeListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the changed box's new state with the current week and moon states; does nothing
        // without a callback.
        if (owner.listener != null) {
            owner.listener.onSelectionChanged(isChecked, owner.checkWeek.isChecked(), owner.checkMoon.isChecked());
        }
    }
}

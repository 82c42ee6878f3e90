package com.lanbenia.calendar.taiwan.core;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    CheckChangeListener(CalendarFragment calendarFragment) {
        this.owner = calendarFragment;
    }

    final CalendarFragment owner;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
        // Reports both checkbox states plus the changed box's new state. Nothing happens while no
        // listener is set.
        if (owner.listener != null) {
            owner.listener.onToggled(
            		owner.checkWeek.isChecked(),
            		owner.checkMoon.isChecked(),
            		isChecked);
        }
	}

    
}

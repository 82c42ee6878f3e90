/*
 * Forwards a change of the week or moon check box to the fragment's listener.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.CompoundButton;

final class WeekCheckListener implements CompoundButton.OnCheckedChangeListener {
    WeekCheckListener(CalendarFragment calendarFragment) {
        this.owner = calendarFragment;
    }

    final CalendarFragment owner;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
        // Reports both checkbox states plus the changed box's new state. Nothing happens while no
        // listener is set.
        if (owner.listener != null) {
            // owner.listener is read at each change, so a listener set after construction is still
            // called.
            owner.listener.onWeekCheckChanged(
            		owner.checkWeek.isChecked(),
            		owner.checkMoon.isChecked(),
            		isChecked);
        }
	}

    
}

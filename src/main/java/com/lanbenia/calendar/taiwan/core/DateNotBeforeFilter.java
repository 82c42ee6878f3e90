/*
 * Lets the picker select only dates on or after the activity's startDate, which is read again on
 * every call.
 */
package com.lanbenia.calendar.taiwan.core;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

final class DateNotBeforeFilter implements CalendarPickerView.DateSelectableFilter {
    DateNotBeforeFilter(DatePickerOpenListener datePickerOpenListener) {
        this.parent = datePickerOpenListener;
    }

    final DatePickerOpenListener parent;

	@Override
    public boolean isDateSelectable(Date dt) {
	
		return !dt.before(parent.owner.activity.startDate);

    }

}

package com.lanbenia.calendar.taiwan.core;

import app.calendar.DateFilter;

import java.util.Date;

/**
 * Accepts dates on or after the activity's startDate. A date equal to startDate passes.
 */
final class DateNotBeforeFilter implements DateFilter {
    DateNotBeforeFilter(DatePickerOpenListener datePickerOpenListener) {
        this.parent = datePickerOpenListener;
    }

    final DatePickerOpenListener parent;

	@Override
    public boolean accept(Date dt) {
	
		return !dt.before(parent.owner.activity.startDate);

    }

}

package com.lanbenia.calendar.taiwan.core;

import java.util.Date;

import app.calendar.DateFilter;

final class EndDateFilter implements DateFilter {
    final CalendarPanel holder;

    EndDateFilter(CalendarPanel holder) {
        this.holder = holder;
    }

    @Override
    public boolean accept(Date item) {
        // Accepts dates on or after startDate, equal ones included; startDate must be non-null.
        return !item.before(holder.calendarHolder.activity.startDate);
    }
}

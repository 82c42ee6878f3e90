/*
 * Date filter for the end-date picker that blocks days before the activity's chosen start date.
 */
package com.lanbenia.calendar.taiwan.core;

import java.util.Date;

import com.squareup.timessquare.CalendarPickerView;

final class EndDateFilter implements CalendarPickerView.DateSelectableFilter {
    final CalendarPanel holder;

    EndDateFilter(CalendarPanel holder) {
        this.holder = holder;
    }

    @Override
    public boolean isDateSelectable(Date item) {
        // before is strict, so the start date itself stays selectable.
        return !item.before(holder.calendarHolder.activity.startDate);
    }
}

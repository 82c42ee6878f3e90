package com.lanbenia.calendar.taiwan.core;

import android.view.View;

import java.util.Date;

/**
 * The calendar's buttons, by kind: 0 the add button opens the event editor; from the drawer's
 * toolbar, 1 the search, 2 sharing the shown month, 3 the day menu of the selected day (today when
 * none was tapped).
 */
final class AddEventClickListener implements View.OnClickListener {
    final CalendarActivity activity;
    final int kind;

    AddEventClickListener(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CalendarActivity.showEventEditor(activity);
                break;
            case 1:
                CalendarActivity.showFilterDialog(activity);
                break;
            case 2:
                CalendarActivity.shareMonthEvents(activity);
                break;
            default:
                activity.calendarFragment.listener.onLongPress(activity.selectedDate != null ? activity.selectedDate : new Date(), view);
                break;
        }
    }
}

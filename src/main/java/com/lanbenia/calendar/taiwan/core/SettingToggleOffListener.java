package com.lanbenia.calendar.taiwan.core;

import android.widget.ImageView;

import hollowsoft.slidingdrawer.OnDrawerOpenListener;

/**
 * Turns the calendar toggle off, shows the month event list for "SETB", and shows the off icon.
 */
final class SettingToggleOffListener implements OnDrawerOpenListener {

    final CalendarActivity activity;
    final ImageView view;

    SettingToggleOffListener(CalendarActivity owner, ImageView imageView) {
        this.activity = owner;
        this.view = imageView;
    }

    @Override
    public final void onDrawerOpened() {
        activity.calendarFragment.setToggled(false);
        CalendarActivity.showMonthEventList(activity, "SETB");
        view.setImageResource(R.drawable.ic_toggle_off);
    }
}

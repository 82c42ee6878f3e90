package com.lanbenia.calendar.taiwan.core;

import android.widget.ImageView;

import toggle.ToggleOffListener;

/**
 * Turns the calendar toggle off, shows the month event list for "SETB", and shows the off icon.
 */
final class SettingToggleOffListener implements ToggleOffListener {

    final CalendarActivity activity;
    final ImageView view;

    SettingToggleOffListener(CalendarActivity owner, ImageView imageView) {
        this.activity = owner;
        this.view = imageView;
    }

    @Override
    public final void onToggledOff() {
        activity.calendarFragment.setToggled(false);
        CalendarActivity.showMonthEventList(activity, "SETB");
        view.setImageResource(R.drawable.ic_toggle_off);
    }
}

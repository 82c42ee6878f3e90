/*
 * Mirrors DrawerCloseListener: month swiping is off while the drawer is open, the month list is
 * filled through showMonthEventList, and the toggle switches to its off image.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.ImageView;

import hollowsoft.slidingdrawer.OnDrawerOpenListener;

/**
 * Stops the month swiping, shows the month event list for "SETB", and shows the off icon.
 */
final class DrawerOpenListener implements OnDrawerOpenListener {

    final CalendarActivity activity;
    final ImageView view;

    DrawerOpenListener(CalendarActivity owner, ImageView imageView) {
        this.activity = owner;
        this.view = imageView;
    }

    @Override
    public final void onDrawerOpened() {
        activity.calendarFragment.setSwipeEnabled(false);
        CalendarActivity.showMonthEventList(activity, "SETB");
        view.setImageResource(R.drawable.ic_toggle_off);
    }
}

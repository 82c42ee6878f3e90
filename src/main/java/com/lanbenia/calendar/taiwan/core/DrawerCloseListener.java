/*
 * Undoes what opening the drawer changed, then brings every view of the events up to date: swiping
 * is re-enabled, the toggle shows its on image, and the toolbar, grid, badge and widgets are
 * refreshed in that order.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.ImageView;

import hollowsoft.slidingdrawer.OnDrawerCloseListener;

/**
 * Lets the months swipe again and refreshes the toolbar, calendar, badge and widgets.
 */
final class DrawerCloseListener implements OnDrawerCloseListener {

    final CalendarActivity activity;
    final ImageView view;

    DrawerCloseListener(CalendarActivity owner, ImageView imageView) {
        this.activity = owner;
        this.view = imageView;
    }

    @Override
    public final void onDrawerClosed() {
        // Fragment state changes first; the refreshes follow.
        activity.calendarFragment.setSwipeEnabled(true);
        view.setImageResource(R.drawable.ic_toggle_on);
        activity.updateToolbarState();
        activity.calendarFragment.updateView(false);
        General.refreshBadge(activity);
        General.updateAllWidgets(activity);
    }
}

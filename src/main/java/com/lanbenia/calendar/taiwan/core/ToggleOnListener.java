package com.lanbenia.calendar.taiwan.core;

import android.widget.ImageView;

import toggle.ToggleListener;

/**
 * Turns the calendar toggle on and refreshes the toolbar, calendar, badge and widgets.
 */
final class ToggleOnListener implements ToggleListener {

    final CalendarActivity activity;
    final ImageView view;

    ToggleOnListener(CalendarActivity owner, ImageView imageView) {
        this.activity = owner;
        this.view = imageView;
    }

    @Override
    public final void onToggledOn() {
        // Fragment state changes first; the refreshes follow.
        activity.calendarFragment.setToggled(true);
        view.setImageResource(R.drawable.ic_toggle_on);
        activity.updateToolbarState();
        activity.calendarFragment.updateView(false);
        General.refreshBadge(activity);
        General.updateWidgets(activity);
    }
}

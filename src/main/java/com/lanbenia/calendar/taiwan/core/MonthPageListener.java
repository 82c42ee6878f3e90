/*
 * Page-change listener that tells CalendarFragment which page the pager settled on.
 */
package com.lanbenia.calendar.taiwan.core;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the month of the page the pager settled on.
 */
final class MonthPageListener extends ViewPager.SimpleOnPageChangeListener {
    final CalendarFragment owner;

    MonthPageListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index goes to showMonth as it is.
        owner.showMonth(position);
    }
}

/*
 * Passes exactly the arguments WidgetViewCDChristmasBadge passes; the two differ only as classes.
 */
package com.lanbenia.calendar.taiwan.core;

/**
 * Count-down widget to Christmas, as a scroll (12/25).
 */
public class WidgetViewCDChristmasScroll extends WidgetViewCountDown {

    public WidgetViewCDChristmasScroll() {
        super(R.layout.widget_countdown, R.drawable.cd_christmas_day, R.drawable.cd_christmas_empty, 12, 25);
    }

}

/*
 * Passes the countdown layout, the New Year drawables, month 1 and day 1 to WidgetViewCountDown.
 */
package com.lanbenia.calendar.taiwan.core;

/**
 * Count-down widget to New Year's Day (1/1).
 */
public class WidgetViewCDNewYear extends WidgetViewCountDown {

    public WidgetViewCDNewYear() {
        super(R.layout.widget_countdown, R.drawable.cd_new_year_day, R.drawable.cd_new_year_empty, 1, 1);
    }

}

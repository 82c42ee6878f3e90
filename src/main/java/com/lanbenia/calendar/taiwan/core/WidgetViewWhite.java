/*
 * Two-day event widget provider that uses the white widget layout.
 */
package com.lanbenia.calendar.taiwan.core;

public class WidgetViewWhite extends WidgetViewTwoDays {

    public WidgetViewWhite() {
        super(R.layout.widget_white);
    }

}

/*
 * Fixes the layout for WidgetViewTwoDays; all behaviour lives in the superclass.
 */
package com.lanbenia.calendar.taiwan.core;

/**
 * Two-day widget with the widget_black layout.
 */
public class WidgetViewBlack extends WidgetViewTwoDays {

    public WidgetViewBlack() {
        super(R.layout.widget_black);
    }

}

package com.lanbenia.calendar.taiwan.core;

/**
 * A line of the main screen's selectors and of the two-day widget: the date as shown and the
 * event's text.
 */
public final class DayEntry {
    private final String dateKey;
    private final String text;

    public DayEntry(String dateKey, String text) {
        this.dateKey = dateKey;
        this.text = text;
    }

    public String getDateKey() {
        return dateKey;
    }

    public String getText() {
        return text;
    }
}

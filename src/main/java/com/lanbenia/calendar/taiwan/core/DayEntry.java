/*
 * Immutable pair of strings, set once and read through the two getters; nothing here checks for
 * null, so either text is null if the caller passes null.
 */
package com.lanbenia.calendar.taiwan.core;

/**
 * A line of the main screen's selectors and of the two-day widget: the date as shown and the
 * event's text.
 */
public final class DayEntry {
    private final String headerText;
    private final String contentText;

    public DayEntry(String headerText, String contentText) {
        this.headerText = headerText;
        this.contentText = contentText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getContentText() {
        return contentText;
    }
}

/*
 * Plain string order on column 0, which matches date order only for fixed-width, zero-padded date
 * text.
 */
package com.lanbenia.calendar.taiwan.core;

import java.util.Comparator;

/**
 * Orders the built-in event table's rows by their date column.
 */
final class EventRowComparator implements Comparator<String[]> {
    @Override
    public int compare(String[] a, String[] b) {
        return a[0].compareTo(b[0]);
    }
}

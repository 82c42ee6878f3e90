/*
 * Compares events by their key strings, which matches date order only because yyyyMMdd keys have a
 * fixed width.
 */
package app.calendar;

import java.util.Comparator;

/**
 * Orders events by their yyyyMMdd key, so lists run in date order.
 */
public final class EventDateComparator implements Comparator<CalendarEvent> {
  @Override
  public int compare(CalendarEvent a, CalendarEvent b) {
    return a.getKey().compareTo(b.getKey());
  }
}

/*
 * Holds a date with its CalendarEvent; both fields are final and set once.
 */
package app.calendar;

import java.util.Date;

public final class CalendarDay {
  public final Date date;
  public final CalendarEvent events;

  public CalendarDay(Date date, CalendarEvent events) {
    this.date = date;
    this.events = events;
  }
}

/*
 * Callback handed the CalendarDay item of a tapped event row.
 */
package app.calendar;

/**
 * Receives the item of a tapped event row.
 */
public interface ItemHandler {
  void handle(CalendarDay item);
}

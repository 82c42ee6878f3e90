/*
 * Callback DayLabel.hitTest uses to report the day of the tapped label.
 */
package app.calendar;

public interface OnDaySelectedListener {
  void onDaySelected(int day);
}

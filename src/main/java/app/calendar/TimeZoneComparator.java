/*
 * Sorts time zones by raw offset first and, for equal offsets, by display name ignoring case.
 */
package app.calendar;

import java.util.Comparator;

/**
 * Orders the time-zone list by raw offset, then by name.
 */
public final class TimeZoneComparator implements Comparator<TimeZoneEntry> {
  @Override
  public int compare(TimeZoneEntry a, TimeZoneEntry b) {
    int byOffset = Integer.compare(a.getRawOffset(), b.getRawOffset());
    return byOffset != 0 ? byOffset : a.getName().compareToIgnoreCase(b.getName());
  }
}

package app.calendar;

import com.lanbenia.calendar.taiwan.core.General;

import java.util.Calendar;

public final class CalendarUtils2 {
  /** The moment in General.timeZone, so DST_OFFSET reads that zone's daylight saving. */
  public static Calendar toCalendar(long millis) {
    Calendar calendar = Calendar.getInstance(General.timeZone);
    calendar.setTimeInMillis(millis);
    return calendar;
  }
}

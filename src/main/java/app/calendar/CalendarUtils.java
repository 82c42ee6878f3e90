package app.calendar;

import com.lanbenia.calendar.taiwan.core.General;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarUtils {
  /**
   * Parses with English names in General.timeZone. A ParseException is printed and null is
   * returned, as it is for a null format.
   */
  public static DateTime parseDate(String dateString, String format) {
    DateTime calendarDate = null;
    try {
      SimpleDateFormat simpleDateFormat = null;
      if (format != null) {
        simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(General.timeZone);
        Date date = simpleDateFormat.parse(dateString);
        calendarDate = fromDate(date);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return calendarDate;
  }

  public static ArrayList formatDates(ArrayList dates) {
    ArrayList result = new ArrayList<>();
    for (DateTime date : (ArrayList<DateTime>) dates) {
      result.add(date.format("YYYY-MM-DD"));
    }
    return result;
  }

  public static Date toDate(DateTime calendarDate) {
    int year = calendarDate.getYear();
    int month = calendarDate.getMonth();
    int day = calendarDate.getDay();
    Calendar cal = Calendar.getInstance();
    // clear() zeroes the time fields, so the result is midnight of that day in General.timeZone.
    cal.clear();
    cal.setTimeZone(General.timeZone);
    // Calendar months are zero-based, so month 3 is passed as 2.
    cal.set(year, month - 1, day);
    return cal.getTime();
  }

  public static DateTime fromDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.setTimeZone(General.timeZone);
    cal.setTime(date);
    int year = cal.get(Calendar.YEAR);
    // Adds 1 back, so the result holds months 1 to 12 with zeroed time fields.
    int month = cal.get(Calendar.MONTH) + 1;
    int day = cal.get(Calendar.DAY_OF_MONTH);
    return new DateTime(year, month, day, 0, 0, 0, 0);
  }

  /**
   * Dates for a month view: leading days back to firstDayOfWeek, every day of the month, trailing
   * days to the week's end, and with showOtherDates more days.
   */
  public static ArrayList buildMonthGrid(
      int month, int year, int firstDayOfWeek, boolean showOtherDates) {
    ArrayList dates = new ArrayList<>();
    DateTime cal = new DateTime(year, month, 1, 0, 0, 0, 0);
    DateTime lastDay = cal.plusDays(cal.getNumDaysInMonth() - 1);

    // inserting days of previous month, we do not let firstDayOfWeek to be greater than from the
    // current month
    int start = cal.getWeekDay();
    // Offsets run from firstDayOfWeek - start up to firstDayOfWeek - 1. Only dates before the 1st
    // are added, and the first date that is not earlier stops the loop.
    if (start < firstDayOfWeek) start += 7;
    for (int i = start; i > 0; i--) {
      DateTime newDate = cal.plusDays(-i + firstDayOfWeek);
      if (newDate.compareTo(cal) < 0) {
        dates.add(newDate);
      } else {
        break;
      }
    }

    // loop from first day to last day
    for (int i = 0; i < lastDay.getDay(); i++) {
      DateTime newDate = cal.plusDays(i);
      dates.add(newDate);
    }

    // insert extra days to fill up in the end, but don't go further than the first day found for
    // the first week of the month when we use start day of first week to be greater than 1
    int d = firstDayOfWeek - 1;
    // d is the weekday just before firstDayOfWeek, wrapping 1 to 7. Trailing days stop on it.
    if (d == 0) d = 7;
    if (lastDay.getWeekDay() != d) {
      // Unbounded loop that ends only when an added date's z() equals d.
      for (int i = 1; ; i++) {
        DateTime newDate = lastDay.plusDays(i);
        dates.add(newDate);
        if (newDate.getWeekDay() == d) break;
      }
    }

    if (showOtherDates) {
      int a = dates.size();
      // Full weeks so far, e.g. 35 dates give 5 weeks, so 7 more are added to reach 42.
      int b = a / 7;
      int c = 6 - b;
      int needed = c * 7;
      DateTime lastCalendarDate = (DateTime) dates.get(dates.size() - 1);
      for (int i = 1; i <= needed; i++) {
        DateTime newDate = lastCalendarDate.plusDays(i);
        dates.add(newDate);
      }
    }

    return dates;
  }

  /** The moment in General.timeZone, so DST_OFFSET reads that zone's daylight saving. */
  public static Calendar toCalendar(long millis) {
    Calendar calendar = Calendar.getInstance(General.timeZone);
    calendar.setTimeInMillis(millis);
    return calendar;
  }
}

package app.calendar;

import com.lanbenia.calendar.taiwan.core.General;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarUtils {
  /**
   * Parses with English names in General.timeZone. A ParseException is printed and null is
   * returned.
   */
  public static c7.c_2 parseDate(String dateString, String format) {
    c7.c_2 calendarDate = null;
    try {
      SimpleDateFormat simpleDateFormat = null;
      if (format != null) {
        simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(General.timeZone);
      }
      Date date = simpleDateFormat.parse(dateString);
      calendarDate = fromDate(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return calendarDate;
  }

  public static ArrayList formatDates(ArrayList dates) {
    ArrayList result = new ArrayList<>();
    for (c7.c_2 date : (ArrayList<c7.c_2>) dates) {
      result.add(date.l("YYYY-MM-DD"));
    }
    return result;
  }

  public static Date toDate(c7.c_2 calendarDate) {
    int year = calendarDate.A();
    int month = calendarDate.t();
    int day = calendarDate.m();
    Calendar cal = Calendar.getInstance();
    // clear() zeroes the time fields, so the result is midnight of that day in General.timeZone.
    cal.clear();
    cal.setTimeZone(General.timeZone);
    // Calendar months are zero-based, so month 3 is passed as 2.
    cal.set(year, month - 1, day);
    return cal.getTime();
  }

  public static c7.c_2 fromDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.setTimeZone(General.timeZone);
    cal.setTime(date);
    int year = cal.get(Calendar.YEAR);
    // Adds 1 back, so the result holds months 1 to 12 with zeroed time fields.
    int month = cal.get(Calendar.MONTH) + 1;
    int day = cal.get(Calendar.DAY_OF_MONTH);
    return new c7.c_2(year, month, day, 0, 0, 0, 0);
  }

  /**
   * Dates for a month view: leading days back to firstDayOfWeek, every day of the month, trailing
   * days to the week's end, and with showOtherDates more days.
   */
  public static ArrayList buildMonthGrid(
      int month, int year, int firstDayOfWeek, boolean showOtherDates) {
    ArrayList dates = new ArrayList<>();
    c7.c_2 cal = new c7.c_2(year, month, 1, 0, 0, 0, 0);
    c7.c_2 lastDay = cal.D(cal.v() - 1);

    // inserting days of previous month, we do not let firstDayOfWeek to be greater than from the
    // current month
    int start = cal.z();
    // Offsets run from firstDayOfWeek - start up to firstDayOfWeek - 1. Only dates before the 1st
    // are added, and the first date that is not earlier stops the loop.
    if (start < firstDayOfWeek) start += 7;
    for (int i = start; i > 0; i--) {
      c7.c_2 newDate = cal.D(-i + firstDayOfWeek);
      if (newDate.j(cal) < 0) {
        dates.add(newDate);
      } else {
        break;
      }
    }

    // loop from first day to last day
    for (int i = 0; i < lastDay.m(); i++) {
      c7.c_2 newDate = cal.D(i);
      dates.add(newDate);
    }

    // insert extra days to fill up in the end, but don't go further than the first day found for
    // the first week of the month when we use start day of first week to be greater than 1
    int d = firstDayOfWeek - 1;
    // d is the weekday just before firstDayOfWeek, wrapping 1 to 7. Trailing days stop on it.
    if (d == 0) d = 7;
    if (lastDay.z() != d) {
      // Unbounded loop that ends only when an added date's z() equals d.
      for (int i = 1; ; i++) {
        c7.c_2 newDate = lastDay.D(i);
        dates.add(newDate);
        if (newDate.z() == d) break;
      }
    }

    if (showOtherDates) {
      int a = dates.size();
      // Full weeks so far, e.g. 35 dates give 5 weeks, so 7 more are added to reach 42.
      int b = a / 7;
      int c = 6 - b;
      int needed = c * 7;
      c7.c_2 lastCalendarDate = (c7.c_2) dates.get(dates.size() - 1);
      for (int i = 1; i <= needed; i++) {
        c7.c_2 newDate = lastCalendarDate.D(i);
        dates.add(newDate);
      }
    }

    return dates;
  }
}

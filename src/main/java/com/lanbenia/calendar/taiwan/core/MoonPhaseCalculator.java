/*
 * Fills two per-day tables by stepping a UTC calendar one day at a time from noon on the first of
 * the month.
 */
package com.lanbenia.calendar.taiwan.core;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The moon's phase for each day of a month, at noon UTC, from the mean synodic month counted from
 * the new moon of 6 January 2000 18:14 UTC.
 */
public final class MoonPhaseCalculator {
    static final double SYNODIC_DAYS = 29.530588853;
    static final long NEW_MOON_2000_MILLIS = 947182440000L;

    /** By day - 1: the phase angle in radians, 0 new moon, PI full moon. */
    public double[] fractions = new double[31];
    /** By day - 1: 0 new, 1 waxing crescent, 2 first quarter, 3 waxing gibbous, 4 full, 5 waning gibbous, 6 last quarter, 7 waning crescent. */
    public int[] phases = new int[31];

    /** Fills the tables for month (1-based) of year. */
    public void calculate(int year, int month) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(year, month - 1, 1, 12, 0, 0);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Entries past the month's last day keep the values from an earlier call.
        for (int day = 0; day < days; day++) {
            double age = (cal.getTimeInMillis() - NEW_MOON_2000_MILLIS) / 86400000.0 / SYNODIC_DAYS;
            // floor keeps the fraction within 0..1 even for dates before the reference.
            age -= Math.floor(age);
            fractions[day] = age * 2 * Math.PI;
            // Rounds to the nearest eighth: an age of 0.5 gives floor(4.5) = 4, full moon; 0.95
            // gives floor(8.1) = 8, which % 8 wraps to 0, new moon.
            phases[day] = (int) Math.floor(age * 8 + 0.5) % 8;
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}

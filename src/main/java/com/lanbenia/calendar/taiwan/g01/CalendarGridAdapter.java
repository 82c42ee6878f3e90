/*
 * Turns a month of dates into a grid of day cells, colouring each cell and filling it with the day
 * number, an optional extra line, a moon phase and event badges. The constructor reads display
 * settings and colours once, then loadDates builds the list of grid dates from the data map.
 * getView binds one position at a time: it loads that day's events, picks the background, sets the
 * text and extra line, draws the moon, marks today and adds badges. setMonth and setData rebuild
 * the date list later. The adapter shares the static calendars and preferences held in General.
 */
package com.lanbenia.calendar.taiwan.g01;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.calendar.CalendarEvent;
import app.calendar.CalendarUtils;
import com.lanbenia.calendar.taiwan.core.General;
import com.lanbenia.calendar.taiwan.core.MoonPhaseCalculator;
import com.lanbenia.calendar.taiwan.core.R;
import hirondelle.date4j.DateTime;

public final class CalendarGridAdapter extends BaseAdapter {
    
    /**
     * Settings map read by loadDates; the keys it uses are "disableDates", "selectedDates",
     * "startDayOfWeek" and "sixWeeksInCalendar", and the last two must be present because they are
     * unboxed.
     */
    protected HashMap dataMap;
    
    /**
     * Built by loadDates from disabledDates, mapping each DateTime to 1 so a date can be checked
     * with one key lookup.
     */
    protected HashMap disabledMap = new HashMap();
    
    /**
     * Filled from selectedDates the same way; it is cleared and refilled only when the map holds
     * that list, so an absent list leaves earlier entries in place.
     */
    protected HashMap selectedMap = new HashMap();
    
    protected ArrayList disabledDates;
    
    protected ArrayList selectedDates;
    
    protected int startDayOfWeek;
    
    protected boolean sixWeeksInCalendar;
    
    /**
     * Grid dates in display order, one per cell; getCount and getView index into it. It can
     * include days of the months on either side, which getView tells apart by comparing each day's
     * month with the month field.
     */
    protected ArrayList<DateTime> days;
    
    protected DateTime todayDateTime;
    
    /**
     * Shown month, in the numbering DateTime.getMonth() uses, since getView compares the two
     * directly.
     */
    protected int month;
    
    protected int year;
    
    /**
     * Today as a Date, fixed when the adapter is built; it is the point that the past-date greying
     * is checked against.
     */
    private Date today;
    
    /**
     * Background for cells outside the shown month; it also replaces badge label colours on those
     * cells.
     */
    private int otherMonthBackColor;
    
    private int todayBackColor;
    
    private int pastDateBackColor;
    
    private int otherMonthTextColor;
    
    private int showMoreSpecialColor;
    
    private int showMoreNormalColor;
    
    /**
     * Moon colours for days in the shown month, while the two other-month colours also serve
     * greyed past days.
     */
    private int moonFillColor;
    
    private int moonBorderColor;
    
    private int otherMonthMoonFillColor;
    
    private int otherMonthMoonBorderColor;
    
    /**
     * One Calendar in General.timeZone, reused for the weekday, week-number and previous-day
     * lookups; each use sets its time first, so earlier values never leak between steps.
     */
    private Calendar cal;
    
    /**
     * Name of the extra calendar shown under the day number, compared ignoring case; an empty
     * value turns the line off.
     */
    private String showMoreMode = "";
    
    /**
     * Event filter key string handed to General.getEventsForDate for every cell.
     */
    private String filterEvent = "";
    
    /**
     * A saturation of 0 makes the filter render image badges in greyscale.
     */
    private ColorMatrix saturationMatrix;
    
    private ColorMatrixColorFilter grayFilter;
    
    /**
     * One calculator for the whole adapter; getView recalculates it for each cell's month before
     * reading its per-day arrays.
     */
    private MoonPhaseCalculator moonCalc;
    
    private boolean showMoonPhase = false;
    
    private boolean showWeekOfYear = false;
    
    private boolean showZodiac = false;
    
    private boolean grayedPastDate = false;
    
    /**
     * Fixed pixel height for every cell when above 0; with 0 the layout's own height is kept.
     */
    protected int cellHeight = 0;
    
    /**
     * Starts true, so each call to getView rebinds its cell.
     */
    private boolean recycleLocked = true;
    
    protected Context context;
    
    protected Resources resources;
    
    /**
     * The arguments give the shown month and year, the cell height and the settings map. All
     * preferences and colours are read here only once, so changed settings take effect only in a
     * new adapter.
     */
    public CalendarGridAdapter(FragmentActivity context, int height, int month, int year, HashMap dateMap) {
        this.month = month;
        this.year = year;
        this.context = context;
        this.dataMap = dateMap;
        this.resources = context.getResources();
        this.cellHeight = height;
        this.filterEvent = General.prefs.getString("SETTINGS_FILTER_EVENT", General.joinFilterKeys());
        this.showMoreMode = General.prefs.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.defaultShowMore);
        this.moonCalc = new MoonPhaseCalculator();
        this.showMoonPhase = General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.showMoonPhase);
        this.showWeekOfYear = General.prefs.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", General.showWeekOfYear);
        this.showZodiac = General.prefs.getBoolean("SETTINGS_SHOW_ZODIAC", General.showZodiac);
        this.grayedPastDate = General.prefs.getBoolean("SETTINGS_GRAYED_PAST_DATE", General.grayedPastDate);
        this.saturationMatrix = new ColorMatrix();
        this.saturationMatrix.setSaturation(0f);
        this.grayFilter = new ColorMatrixColorFilter(this.saturationMatrix);
        this.cal = Calendar.getInstance(General.timeZone);
        // getToday caches its value on this first call, so today and todayDateTime describe the
        // same day for the adapter's whole life.
        this.today = CalendarUtils.toDate(this.getToday());
        this.otherMonthBackColor = General.parseColorString(General.cellOtherMonthBackColor);
        this.todayBackColor = General.parseColorString(General.cellTodayBackColor);
        this.pastDateBackColor = General.parseColorString(General.cellPastDateBackColor);
        this.otherMonthTextColor = this.resources.getColor(R.color.cal_other_month_textcolor);
        this.showMoreSpecialColor = this.resources.getColor(R.color.cal_date_cell_indicator_show_more_special);
        this.showMoreNormalColor = this.resources.getColor(R.color.cal_date_cell_indicator_show_more_normal);
        this.moonFillColor = General.parseColorString(General.moonFillColor);
        this.moonBorderColor = General.parseColorString(General.moonBorderColor);
        this.otherMonthMoonFillColor = this.resources.getColor(R.color.cal_other_month_moon_color);
        this.otherMonthMoonBorderColor = this.resources.getColor(R.color.cal_other_month_moon_frame_color);
        General.loadThemeColors(context);
        // Must run last, because it fills days, which getCount needs before the grid asks for any
        // cell.
        this.loadDates();
    }
    
    @Override
    public final int getCount() {
        // Cell count equals the grid size, for example 42 for six full weeks of seven days.
        return this.days.size();
    }
    
    @Override
    public final Object getItem(int i) {
        // Cells are looked up by position inside getView, so no item object or id is exposed.
        return null;
    }
    
    @Override
    public final long getItemId(int i) {
        return 0L;
    }
    
    @Override
    public final View getView(int i, View v, ViewGroup g) {
        View view = v;
        CalendarCellHolder h;
        final DateTime day;
        final Date date;
        ArrayList<CalendarEvent> lstEvent;
        int badgeCount;
        LayoutInflater li;
        try {
            li = (LayoutInflater) this.context.getSystemService(FragmentActivity.LAYOUT_INFLATER_SERVICE);
            if (view != null) {
                h = (CalendarCellHolder) view.getTag();
            } else {
                // Inflated with attachToRoot false, because the grid adds the returned view
                // itself.
                view = li.inflate(R.layout.calendar_cell_1, g, false);
                h = new CalendarCellHolder(view);
                view.setTag(h);
            }
            // While recycling is locked (the default), every call redraws the cell for the day at
            // its position. After setRecycleLocked(false), a recycled cell whose day text is
            // already filled is returned as it is, without being rebound to position i.
            if (!this.recycleLocked) {
                if (h.dayText.getText().length() > 0) {
                    return view;
                }
            }
        } catch (Exception exp) {
            // Any exception while getting the inflater or holder ends the app's own process.
            android.os.Process.killProcess(android.os.Process.myPid());
            return view;
        }
        try {
            // Padding is read before any background change and put back at the end, so the cell
            // keeps the padding it started with.
            int pt = view.getPaddingTop();
            int pl = view.getPaddingLeft();
            int pb = view.getPaddingBottom();
            int pr = view.getPaddingRight();
            if (this.cellHeight > 0) {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.cellHeight);
                h.root.setLayoutParams(params);
            }
            day = this.days.get(i);
            date = CalendarUtils.toDate(day);
            // The same list drives the background choice, the count and the badges, so it is
            // fetched once per bind.
            lstEvent = General.getEventsForDate(this.context, date, this.filterEvent);
            badgeCount = lstEvent.size();
            this.context.getResources();
            // ---Badge 標籤日期---
            cal.setTime(date);
            // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so a Wednesday picks
            // cellBackColors[3] unless an event overrides it.
            int intCellBackColor = resolveCellColor(cal.get(Calendar.DAY_OF_WEEK), lstEvent);
            // A lone event with a non-empty back colour wins over the weekday and entry-type
            // colour, whatever its entry type.
            if (badgeCount == 1) {
                String specialcolor = lstEvent.get(0).getBackColor();
                if (specialcolor.length() > 0) {
                    intCellBackColor = General.parseColorString(specialcolor);
                }
            }
            // Last in the order: other-month days always take their own colour, and in-month past
            // days take the past colour only when greying is on. For example a Sunday event colour
            // on a trailing day of the next month is replaced.
            if (day.getMonth() != this.month) {
                intCellBackColor = this.otherMonthBackColor;
            } else {
                if (date.before(today) && this.grayedPastDate) {
                    intCellBackColor = this.pastDateBackColor;
                }
            }
            // The text colour is derived from the final background so it stays readable whatever
            // colour was chosen.
            int txtcolor = General.getContrastTextColor(intCellBackColor);
            view.setBackgroundColor(intCellBackColor);
            h.dayText.setTextColor(txtcolor);
            // Clears any today oval left on a recycled cell before the today check may set it
            // again.
            h.dayText.setBackgroundResource(0);
            // ---日期---
            final int dayOfMonth = day.getDay();
            final int month = day.getMonth();
            final int year = day.getYear();
            h.dayText.setText(String.valueOf(dayOfMonth));
            // Count and extra text are reset because a recycled cell still holds the last day's
            // values.
            h.countText.setText("");
            h.extraText.setText("");
            h.countText.setVisibility(View.GONE);
            // ---農曆---
            if (showMoreMode.length() > 0) {
                // Only a known calendar mode makes the extra line visible
                boolean matched = true;
                // Day and month of the chosen calendar, read from the shared General calendar
                // after setTime.
                int dn = 0;
                int mn = 0;
                if (showMoreMode.compareToIgnoreCase("CHINESE_LUNISOLAR_CALENDAR") == 0) {
                    // Chinese lunisolar
                    General.chineseCalendar.setTime(date);
                    dn = General.chineseCalendar.get(Calendar.DATE);
                    mn = General.chineseCalendar.get(Calendar.MONTH);
                    // The first day of a month shows the month name from an array indexed by
                    // Calendar.MONTH, in the highlight colour; other days show a day string.
                    if (dn == 1) {
                        h.extraText.setText(General.chineseLunisolarMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        // Day-name arrays are 0-based, so lunar day 15 reads
                        // chineseLunisolarDay[14].
                        h.extraText.setText(General.chineseLunisolarDay[dn - 1]);
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("ISLAMIC_LUNAR_CALENDAR") == 0) {
                    // Islamic (Hijri) lunar
                    General.islamicCalendar.setTime(date);
                    dn = General.islamicCalendar.get(Calendar.DATE);
                    mn = General.islamicCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.islamicMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("INDIAN_CALENDAR") == 0) {
                    // Indian
                    General.indianCalendar.setTime(date);
                    dn = General.indianCalendar.get(Calendar.DATE);
                    mn = General.indianCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.indianMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("JAPANESE_CALENDAR") == 0) {
                    // Japanese
                    General.japaneseCalendar.setTime(date);
                    dn = General.japaneseCalendar.get(Calendar.DATE);
                    mn = General.japaneseCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.japaneseMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(General.japaneseDay[dn - 1]);
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("BUDDHIST_CALENDAR") == 0) {
                    // Buddhist
                    General.buddhistCalendar.setTime(date);
                    dn = General.buddhistCalendar.get(Calendar.DATE);
                    mn = General.buddhistCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.buddhistMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("HEBREW_CALENDAR") == 0) {
                    // Hebrew(Jewish)
                    General.hebrewCalendar.setTime(date);
                    dn = General.hebrewCalendar.get(Calendar.DATE);
                    mn = General.hebrewCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.hebrewMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("COPTIC_CALENDAR") == 0) {
                    // Coptic
                    General.copticCalendar.setTime(date);
                    dn = General.copticCalendar.get(Calendar.DATE);
                    mn = General.copticCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.copticMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("ETHIOPIC_CALENDAR") == 0) {
                    // Ethiopic
                    General.ethiopicCalendar.setTime(date);
                    dn = General.ethiopicCalendar.get(Calendar.DATE);
                    mn = General.ethiopicCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.ethiopicMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("TAIWANESE_CALENDAR") == 0) {
                    // Taiwanese (Minguo)
                    General.taiwanCalendar.setTime(date);
                    dn = General.taiwanCalendar.get(Calendar.DATE);
                    mn = General.taiwanCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        h.extraText.setText(General.taiwaneseMonth[mn]);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("VIETNAMESE_CALENDAR") == 0) {
                    // Vietnamese lunar
                    General.chineseCalendar.setTime(date);
                    dn = General.chineseCalendar.get(Calendar.DATE);
                    mn = General.chineseCalendar.get(Calendar.MONTH);
                    if (dn == 1) {
                        // Reuses the Chinese lunisolar calendar, and on a month's first day shows
                        // "1/" joined to the Vietnamese month name.
                        String s = dn + "/" + General.vietnameseMonth[mn];
                        h.extraText.setText(s);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    } else {
                        h.extraText.setText(String.valueOf(dn));
                        h.extraText.setTextColor(this.showMoreNormalColor);
                    }
                } else {
                    // An unknown mode leaves the extra text empty and does not change its
                    // visibility.
                    matched = false;
                }
                if (matched) {
                    h.extraText.setVisibility(View.VISIBLE);
                }
            }
            // ---第幾週---
            if (showWeekOfYear == true) {
                // The "w" pattern gives the week of year by the default locale's week rules and
                // General.timeZone.
                SimpleDateFormat sdf = new SimpleDateFormat("w", Locale.getDefault());
                sdf.setTimeZone(General.timeZone);
                String strWeekOfYearCurrent = sdf.format(date);
                cal.setTime(date);
                cal.add(Calendar.DATE, -1);
                String strWeekOfYearPrev = sdf.format(cal.getTime());
                // The week number replaces any extra-calendar text only when it differs from the
                // previous day's, so it appears on the first day of each week.
                if (strWeekOfYearCurrent.compareToIgnoreCase(strWeekOfYearPrev) != 0) {
                    h.extraText.setText(strWeekOfYearCurrent);
                    h.extraText.setTextColor(this.showMoreSpecialColor);
                }
            }
            // ---星座---
            if (showZodiac == true) {
                // The zodiac lookup takes a 1-based month; DateTime months already are, while
                // Calendar.MONTH is 0-based, hence the +1 for the previous day.
                String strZodiac = General.getZodiacSign(year, month, dayOfMonth);
                cal.setTime(date);
                cal.add(Calendar.DATE, -1);
                int intPrevYear = cal.get(Calendar.YEAR);
                int intPrevMonth = cal.get(Calendar.MONTH) + 1;
                int intPrevDay = cal.get(Calendar.DATE);
                String strZodiacPrev =General.getZodiacSign(intPrevYear, intPrevMonth, intPrevDay);
                // A sign change overwrites the week number or calendar text; on other days the
                // sign fills the line only when it is still empty.
                if (strZodiac.compareToIgnoreCase(strZodiacPrev) != 0) {
                    h.extraText.setText(strZodiac);
                    h.extraText.setTextColor(this.showMoreSpecialColor);
                } else {
                    if (h.extraText.getText().length() == 0) {
                        h.extraText.setText(strZodiac);
                        h.extraText.setTextColor(this.showMoreSpecialColor);
                    }
                }
            }
            // Set Text Color
            h.dayText.setTextColor(txtcolor);
            h.countText.setTextColor(txtcolor);
            // A month start, week number or zodiac sign keeps its highlight colour.
            if (h.extraText.getCurrentTextColor() != this.showMoreSpecialColor) {
                // Text set in the normal extra colour also falls here and takes the contrast
                // colour.
                h.extraText.setTextColor(txtcolor);
            }
            // --- 顯示月亮
            try {
                // year and month here are the cell's own, because the locals shadow the fields, so
                // leading days of the previous month read that month's phase arrays.
                this.moonCalc.calculate(year, month);
                // Arrays are indexed by day minus one, so the 1st reads index 0.
                double fraction = this.moonCalc.fractions[dayOfMonth - 1];
                int phase = this.moonCalc.phases[dayOfMonth - 1];
                if (day.getMonth() != this.month) {
                    h.moonView.setFillColor(this.otherMonthMoonFillColor);
                    h.moonView.setBorderColor(this.otherMonthMoonBorderColor);
                } else {
                    h.moonView.setFillColor(this.moonFillColor);
                    h.moonView.setBorderColor(this.moonBorderColor);
                    if (date.before(today) && grayedPastDate) {
                        h.moonView.setFillColor(this.otherMonthMoonFillColor);
                        h.moonView.setBorderColor(this.otherMonthMoonBorderColor);
                    }
                }
                // The hemisphere setting is read on every bind, unlike the settings cached in the
                // constructor.
                h.moonView.drawPhase(fraction, phase, General.prefs.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere));
                if (this.showMoonPhase) {
                    h.moonView.setVisibility(View.VISIBLE);
                } else {
                    h.moonView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A moon failure only prints the trace, so the rest of the cell is still bound.
                e.printStackTrace();
            }
            // --- 過去日期文字顯示暗灰色
            if (day.getMonth() == this.month) {
                if (date.before(today) && grayedPastDate) {
                    h.countText.setTextColor(this.otherMonthTextColor);
                    h.extraText.setTextColor(this.otherMonthTextColor);
                    h.dayText.setTextColor(this.otherMonthTextColor);
                }
            } else {
                h.dayText.setTextColor(this.otherMonthTextColor);
            }
            // --- 標記今天
            if (day.equals(this.getToday())) {
                // getToday is cached, so after midnight the earlier day keeps the mark.
                GradientDrawable c = new GradientDrawable();
                h.dayText.setGravity(Gravity.CENTER);
                // Today shown as a leading or trailing day gets a grey outline ring filled with
                // the cell colour.
                if (day.getMonth() != this.month) {
                    // 非當月
                    h.dayText.setTextColor(this.otherMonthTextColor);
                    // 背景圓圈
                    c.setStroke(1, this.otherMonthTextColor);
                    c.setShape(GradientDrawable.OVAL);
                    c.setColor(intCellBackColor);
                    if (Build.VERSION.SDK_INT >= 16) {
                        h.dayText.setBackground(c);
                    } else {
                        h.dayText.setBackgroundDrawable(c);
                    }
                } else {
                    // 當月
                    h.countText.setTextColor(txtcolor);
                    h.extraText.setTextColor(txtcolor);
                    int todaytxtcolor = txtcolor;
                    // A todayBackColor of 0 leaves the day text in the cell's contrast colour;
                    // otherwise the text contrasts with the oval fill.
                    if (this.todayBackColor != 0) {
                        todaytxtcolor = General.getContrastTextColor(this.todayBackColor);
                    }
                    h.dayText.setTextColor(todaytxtcolor);
                    c.setStroke(1, todaytxtcolor);
                    c.setShape(GradientDrawable.OVAL);
                    c.setColor(this.todayBackColor);
                    // 背景圓圈
                    if (Build.VERSION.SDK_INT >= 16) {
                        h.dayText.setBackground(c);
                    } else {
                        h.dayText.setBackgroundDrawable(c);
                    }
                }
            }
            // --- 標記備忘錄
            h.badgeLayout.removeAllViews();
            // Badges are removed first, because a recycled cell keeps its children.
            if (badgeCount > 0) {
                if (badgeCount > 1) {
                    // At most four titled labels are added. cnt counts only titled events, so
                    // untitled ones do not use a slot: for titles A, empty, B, C, D, E the cell
                    // shows A to D.
                    int maxCount = 4;
                    int cnt = 0;
                    for (int p = 0; p < badgeCount; p++) {
                        if (cnt >= maxCount) {
                            break;
                        }
                        LinearLayout.LayoutParams lbl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lbl.setMargins(0, 0, 0, 3);
                        lbl.gravity = Gravity.TOP + Gravity.CENTER_HORIZONTAL;
                        // ---
                        TextView txtBadgeText = new TextView(this.context);
                        txtBadgeText.setMaxLines(1);
                        txtBadgeText.setGravity(Gravity.CENTER);
                        txtBadgeText.setEllipsize(TextUtils.TruncateAt.END);
                        txtBadgeText.setTextSize(8.0f);
                        txtBadgeText.setLayoutParams(lbl);
                        String badgetext = lstEvent.get(p).getTitle();
                        if (badgetext.isEmpty() == false) {
                            Boolean reuseLabelBackground = true;
                            String labelColor = lstEvent.get(p).getBackColor();
                            int labelTextColor = txtcolor;
                            // On other-month and greyed past days the label drops the event
                            // colour, and reuse false keeps the grey text instead of a contrast
                            // colour.
                            if (day.getMonth() != this.month) {
                                // 非當月日期
                                labelColor = General.toHexColor(this.otherMonthBackColor);
                                labelTextColor = this.otherMonthTextColor;
                                reuseLabelBackground = false;
                            } else {
                                if (date.before(today) && grayedPastDate) {
                                    labelColor = General.toHexColor(this.pastDateBackColor);
                                    labelTextColor = this.otherMonthTextColor;
                                    reuseLabelBackground = false;
                                }
                            }
                            // For greyed past days setCellLabel returns after setting grey text,
                            // so the past colour chosen above is not drawn as a background.
                            this.setCellLabel(txtBadgeText, badgetext, labelTextColor, labelColor, date, reuseLabelBackground);
                            h.badgeLayout.addView(txtBadgeText, cnt++);
                        }
                    }
                    // The count includes untitled events and is shown only while the moon view is
                    // hidden.
                    if (this.showMoonPhase == false) {
                        h.countText.setText(badgeCount + "");
                        h.countText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // One event: an image badge takes precedence over its title.
                    String badgeurl = lstEvent.get(0).getImage();
                    String badgetext = lstEvent.get(0).getTitle();
                    if (badgeurl.length() > 0) {
                        LinearLayout.LayoutParams lbl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        lbl.setMargins(0, 0, 0, 0);
                        lbl.gravity = Gravity.CENTER;
                        // ---
                        SimpleDraweeView imgBadge = new SimpleDraweeView(this.context);
                        imgBadge.setPadding(6, 0, 6, 0);
                        imgBadge.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgBadge.setLayoutParams(lbl);
                        Resources resh = this.context.getResources();
                        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(resh);
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                        imgBadge.setHierarchy(hierarchy.build());
                        imgBadge.setBackgroundColor(intCellBackColor);
                        imgBadge.setImageURI(Uri.parse("asset:///" + badgeurl));
                        // Other-month and greyed past days dim the image with the greyscale filter
                        // and 0.55 alpha.
                        if (day.getMonth() != this.month
                                || (date.before(today) && grayedPastDate)) {
                            imgBadge.setColorFilter(this.grayFilter);
                            imgBadge.setAlpha(0.55f);
                        }
                        h.badgeLayout.addView(imgBadge);
                    } else {
                        // With neither image nor title, the single event adds no badge, though its
                        // back colour may still have set the cell colour.
                        if (badgetext.length() > 0) {
                            LinearLayout.LayoutParams lbl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            lbl.setMargins(0, 0, 0, 0);
                            lbl.gravity = Gravity.TOP + Gravity.CENTER_HORIZONTAL;
                            // ---
                            TextView txtBadgeText = new TextView(this.context);
                            // A single title may wrap to four lines at 10sp, against one line at
                            // 8sp for each label when there are several events.
                            txtBadgeText.setMaxLines(4);
                            txtBadgeText.setGravity(Gravity.TOP + Gravity.CENTER_HORIZONTAL);
                            txtBadgeText.setEllipsize(TextUtils.TruncateAt.END);
                            txtBadgeText.setTextSize(10.0f);
                            txtBadgeText.setLineSpacing(0f, 0.9f);
                            txtBadgeText.setLayoutParams(lbl);
                            txtBadgeText.setText(badgetext);
                            txtBadgeText.setTextColor(txtcolor);
                            txtBadgeText.setBackgroundColor(intCellBackColor);
                            if (day.getMonth() != this.month
                                    || (date.before(today) && grayedPastDate)) {
                                txtBadgeText.setTextColor(this.otherMonthTextColor);
                            }
                            // 標記今天
                            if (day.equals(this.getToday())) {
                                new GradientDrawable();
                                h.dayText.setGravity(Gravity.CENTER);
                                if (day.getMonth() == this.month) {
                                    // 當月
                                    txtBadgeText.setTextColor(txtcolor);
                                }
                            }
                            h.badgeLayout.addView(txtBadgeText);
                        }
                    }
                }
            }
            // Restores the padding read at the start of the bind.
            view.setPadding(pl, pt, pr, pb);
        } catch (Exception exp) {
            // As in the first block, any exception while binding ends the app's own process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return view;
    }
    
    /**
     * Picks a cell background from the weekday and the day's events. Start: weekday colour.
     * Several events: the first event whose entry type is "S" ignoring case and whose title is
     * empty supplies the colour. One event: its colour is used when its type is "S", titled or
     * not. An empty chosen colour keeps the weekday colour.
     */
    private static int resolveCellColor(int dayOfWeek, ArrayList<CalendarEvent> lstEvent) {
        String color = General.cellBackColors[dayOfWeek - 1];
        int result = General.parseColorString(color);
        if (lstEvent.size() > 0) {
            color = "";
            if (lstEvent.size() > 1) {
                // 多筆標籤事件 -- 找適合的單筆設定結果
                int p = 0;
                while (p < lstEvent.size()) {
                    if (lstEvent.get(p).getEntryType().compareToIgnoreCase("S") == 0
                            && lstEvent.get(p).getTitle().isEmpty() == true) {
                        break;
                    }
                    p++;
                }
                if (p < lstEvent.size()) {
                    color = lstEvent.get(p).getBackColor();
                }
            } else {
                if (lstEvent.get(0).getEntryType().compareToIgnoreCase("S") == 0) {
                    // 標記日期顏色
                    color = lstEvent.get(0).getBackColor();
                }
            }
            if (color.length() > 0) {
                result = General.parseColorString(color);
            }
        }
        return result;
    }
    
    private void loadDates() {
        // Keys are read as raw lists and cast to DateTime lists; a wrong element type fails only
        // when iterated.
        this.disabledDates = (ArrayList) this.dataMap.get("disableDates");
        if (this.disabledDates != null) {
            this.disabledMap.clear();
            for (DateTime day : (ArrayList<DateTime>) this.disabledDates) {
                this.disabledMap.put(day, 1);
            }
        }
        this.selectedDates = (ArrayList) this.dataMap.get("selectedDates");
        if (this.selectedDates != null) {
            this.selectedMap.clear();
            for (DateTime day : (ArrayList<DateTime>) this.selectedDates) {
                this.selectedMap.put(day, 1);
            }
        }
        DateTime minCal = (DateTime) this.dataMap.get("_minDateTime");
        DateTime maxCal = (DateTime) this.dataMap.get("_maxDateTime");
        // Unboxing throws if either key is missing, which would stop the adapter from being built.
        this.startDayOfWeek = (Integer) this.dataMap.get("startDayOfWeek");
        this.sixWeeksInCalendar = (Boolean) this.dataMap.get("sixWeeksInCalendar");
        // Rebuilds the grid for the current month and year with the start day and six-week flag
        // from the map.
        this.days = CalendarUtils.buildMonthGrid(this.month, this.year, this.startDayOfWeek, this.sixWeeksInCalendar);
    }
    
    /**
     * Draws one label of a multi-event cell. An empty label clears the background. A past date
     * with greying on gets grey text and no background. Otherwise a non-empty colour string gives
     * a rounded rectangle of radius 12, with contrast text when reuse is true or the passed colour
     * when false. An empty colour string leaves only the passed text colour. getView passes only
     * non-empty titles.
     */
    private void setCellLabel(TextView txtUser, String label, int txtcolor, String colorstring, Date mDate, Boolean reuse) {
        int textColor = txtcolor;
        int bodylen = label.length();
        txtUser.setText(label);
        if (bodylen == 0) {
            txtUser.setBackground(null);
            return;
        } else {
            GradientDrawable c = new GradientDrawable();
            c.setShape(GradientDrawable.RECTANGLE);
            c.setCornerRadius(12.0f);
            // Only dates before today go through the greying branch; future dates never do.
            if (mDate.before(this.today)) {
                // 歷史日期
                if (this.grayedPastDate) {
                    txtUser.setTextColor(this.otherMonthTextColor);
                    return;
                } else {
                    if (colorstring.length() > 0) {
                        int intCellBackColor = General.parseColorString(colorstring);
                        c.setColor(intCellBackColor);
                        if (reuse) {
                            textColor = General.getContrastTextColor(intCellBackColor);
                        }
                        txtUser.setTextColor(textColor);
                        txtUser.setBackground(c);
                        return;
                    }
                }
            } else {
                if (colorstring.length() > 0) {
                    int intCellBackColor = General.parseColorString(colorstring);
                    c.setColor(intCellBackColor);
                    if (reuse) {
                        textColor = General.getContrastTextColor(intCellBackColor);
                    }
                    txtUser.setTextColor(textColor);
                    txtUser.setBackground(c);
                    return;
                }
            }
        }
        // Reached when the colour string is empty, so the label keeps the caller's text colour and
        // no rounded background.
        txtUser.setTextColor(txtcolor);
    }
    
    /**
     * Today is taken once, at the first call, and cached in todayDateTime. An adapter kept past
     * midnight still marks the earlier day.
     */
    protected final DateTime getToday() {
        if (this.todayDateTime == null) {
            this.todayDateTime = CalendarUtils.fromDate(new Date());
        }
        return this.todayDateTime;
    }
    
    /**
     * Rebuilds days for the month of calendarDay with the start day and six-week flag from the
     * last loadDates. It does not reload the data map and does not change today, so the today mark
     * and past greying stay fixed.
     */
    public final void setMonth(DateTime calendarDay) {
        // 更新日曆的日期
        month = calendarDay.getMonth();
        year = calendarDay.getYear();
        this.days = CalendarUtils.buildMonthGrid(month, year, startDayOfWeek, sixWeeksInCalendar);
    }
    
    /**
     * Passing false lets getView return a recycled cell with day text unchanged, so that cell can
     * keep showing another position's day.
     */
    public final void setRecycleLocked(boolean isLocked) {
        this.recycleLocked = isLocked;
    }
    
    /**
     * Replaces the settings map and rebuilds the date lists and grid from it.
     */
    public final void setData(HashMap data) {
        this.dataMap = data;
        this.loadDates();
    }
    
}

/*
 * Builds the view once in onCreateView and then keeps month and year equal to the month on
 * currentPage. The pager has one grid adapter per child fragment, reached modulo 4, so as the
 * endless pager moves, showMonth refills the shown page and its neighbours with the months around
 * it. selectDay and updateView redraw in place, and saveState writes the keys onCreateView reads
 * back.
 */
package com.lanbenia.calendar.taiwan.core;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.calendar.CalendarPagerAdapter;
import app.calendar.CalendarUtils;
import app.calendar.InfinitePagerAdapter;
import app.calendar.InfiniteViewPager;
import app.calendar.MonthFragment;

import com.lanbenia.calendar.taiwan.g01.CalendarGridAdapter;

import hirondelle.date4j.DateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The month calendar: title, weekday header and an endless pager of month grids. Arguments:
 * month (1-based), year, enableSwipe, sixWeeksInCalendar, showNavigationArrows, startDayOfWeek
 * (1 = Sunday).
 */
public class CalendarFragment extends Fragment {
    int month;
    int year;
    int startDayOfWeek = 1;
    boolean enableSwipe = true;
    boolean sixWeeksInCalendar = true;
    boolean showNavigationArrows = true;
    /** Told of taps, long presses, header clicks and toggles. */
    CalendarHolder listener;
    /** The days of the shown month's grid, by cell position. */
    ArrayList dayList = new ArrayList();
    /** While true, days outside minDate..maxDate or in disabledDates still react. */
    boolean clickDisabledDates;
    /**
     * Read only when an adapter is built, so a change shows after updateView(true) or a new view.
     */
    DateTime minDate;
    DateTime maxDate;
    /**
     * The same list object goes into every adapter's map, so dates added to it reach adapters
     * already built.
     */
    ArrayList disabledDates = new ArrayList();
    CheckBox checkWeek;
    CheckBox checkMoon;
    /**
     * Index i serves pager fragment i; showMonth picks them by page modulo 4.
     */
    private final ArrayList<CalendarGridAdapter> adapters = new ArrayList<>();
    private CalendarPagerAdapter pagerAdapter;
    private InfiniteViewPager pager;
    private TextView titleText;
    /** The pager page that shows month / year. */
    private int currentPage = InfinitePagerAdapter.ORIGIN;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments only month and year default to today; the other settings keep their
        // field values.
        Bundle args = getArguments();
        // Taken in General.timeZone, the zone the title is also formatted in.
        DateTime today = DateTime.today(General.timeZone);
        if (args != null) {
            month = args.getInt("month", today.getMonth());
            year = args.getInt("year", today.getYear());
            enableSwipe = args.getBoolean("enableSwipe", true);
            sixWeeksInCalendar = args.getBoolean("sixWeeksInCalendar", true);
            showNavigationArrows = args.getBoolean("showNavigationArrows", true);
            startDayOfWeek = args.getInt("startDayOfWeek", 1);
        } else {
            month = today.getMonth();
            year = today.getYear();
        }
        // SETTINGS_START_DOW is 1-based from Sunday; anything outside 1..7 starts on Sunday.
        if (startDayOfWeek < 1 || startDayOfWeek > 7) {
            startDayOfWeek = 1;
        }
        View view = inflater.inflate(R.layout.calendar_view, container, false);
        titleText = view.findViewById(R.id.tvMonthYearTitle);
        titleText.setOnClickListener(new MonthTitleClickListener(this));
        view.findViewById(R.id.relMonthYearTitle).setBackgroundColor(General.parseColorString(General.monthYearTitleBackColor));
        titleText.setTextColor(General.parseColorString(General.monthYearTitleTextColor));
        TextView todayText = view.findViewById(R.id.tvToday);
        todayText.setTextColor(General.parseColorString(General.todayTextColor));
        todayText.setOnClickListener(new ActionClickListener(0, this));
        View previous = view.findViewById(R.id.ivPrevMonth);
        View next = view.findViewById(R.id.ivNextMonth);
        previous.setOnClickListener(new PreviousMonthClickListener(this));
        next.setOnClickListener(new NextMonthClickListener(this));
        previous.setVisibility(showNavigationArrows ? View.VISIBLE : View.GONE);
        next.setVisibility(showNavigationArrows ? View.VISIBLE : View.GONE);
        checkWeek = view.findViewById(R.id.cbWeekOfYear);
        checkMoon = view.findViewById(R.id.cbMoonPhase);
        // A stored setting wins; General's flag is only the default when nothing is saved.
        checkWeek.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", General.showWeekOfYear));
        checkMoon.setChecked(General.prefs.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.showMoonPhase));
        // Attached after setChecked, so applying the stored state doesn't fire them.
        checkWeek.setOnCheckedChangeListener(new WeekCheckListener(this));
        checkMoon.setOnCheckedChangeListener(new MoonCheckListener(this));
        buildWeekdayHeader((LinearLayout) view.findViewById(R.id.llDOWTitleBackColor));

        pager = view.findViewById(R.id.vpMonths);
        pager.setSwipeEnabled(enableSwipe);
        // Six rows of cells plus the grid's one-pixel lines.
        pager.getLayoutParams().height = General.cellHeightPx > 0 ? General.cellHeightPx * 6 + 7 : ViewGroup.LayoutParams.MATCH_PARENT;
        // The child fragment manager ties the month pages to this fragment's lifecycle.
        pagerAdapter = new CalendarPagerAdapter(getChildFragmentManager());
        ArrayList fragments = pagerAdapter.getFragments();
        adapters.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // Every adapter starts on the same month; showMonth below spreads them over the months
            // around it.
            CalendarGridAdapter adapter = new CalendarGridAdapter(getActivity(), General.cellHeightPx, month, year, dataMap());
            adapter.setRecycleLocked(true);
            adapters.add(adapter);
            MonthFragment page = (MonthFragment) fragments.get(i);
            page.setAdapter(adapter);
            page.setOnItemClickListener(new DayClickListener(this));
            page.setOnItemLongClickListener(new DayLongClickListener(this));
        }
        // Called before the pager gets its adapter, so each page already holds its month when
        // first drawn.
        showMonth(currentPage);
        pager.setAdapter(new InfinitePagerAdapter(pagerAdapter));
        pager.setCurrentItem(currentPage, false);
        // Added last, so the setCurrentItem call above reports no page change.
        pager.addOnPageChangeListener(new MonthPageListener(this));
        return view;
    }

    /**
     * A new map per adapter, though the disabledDates list inside is shared; selectedDates starts
     * empty each time.
     */
    private HashMap dataMap() {
        HashMap map = new HashMap();
        map.put("disableDates", disabledDates);
        map.put("selectedDates", new ArrayList());
        map.put("_minDateTime", minDate);
        map.put("_maxDateTime", maxDate);
        map.put("startDayOfWeek", startDayOfWeek);
        map.put("sixWeeksInCalendar", sixWeeksInCalendar);
        return map;
    }

    private void buildWeekdayHeader(LinearLayout header) {
        header.setBackgroundColor(General.parseColorString(General.dowTitleBackColor));
        ArrayList names = General.getWeekdayNames();
        // With startDayOfWeek 2 the labels run names[1] to names[6], then names[0], so Sunday ends
        // the row.
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getActivity());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(General.parseColorString(General.dowTitleTextColor));
            // names start on Sunday; the header starts on startDayOfWeek.
            label.setText((String) names.get((startDayOfWeek - 1 + i) % 7));
            // Width 0 with weight 1 splits the row into seven equal columns.
            header.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Makes page the shown one: its month is the start month moved by the pages since ORIGIN; the
     * pages beside it get the months before and after, and the title follows.
     */
    final void showMonth(int page) {
        // Built from the fields, which still hold the month of the old currentPage.
        DateTime shown = new DateTime(year, month, 1, 0, 0, 0, 0);
        if (page != currentPage) {
            int offset = page - currentPage;
            // Months counted from year 0 cross year ends: from month 12 of year y, one page on
            // gives 12y + 11 + 1 = 12(y + 1), month 1 of year y + 1.
            int months = shown.getYear() * 12 + shown.getMonth() - 1 + offset;
            shown = new DateTime(months / 12, months % 12 + 1, 1, 0, 0, 0, 0);
            // Updated here, so a repeated call with the same page keeps the month.
            currentPage = page;
        }
        month = shown.getMonth();
        year = shown.getYear();
        // Fills the page before the shown one and the two after it: for a page p with p % 4 == 0,
        // offsets -1, 0, 1, 2 use adapters 3, 0, 1, 2.
        for (int i = -1; i <= 2; i++) {
            int months = year * 12 + month - 1 + i;
            // Adding 4 and taking the remainder again keeps the index in 0..3 even when page + i
            // is negative.
            CalendarGridAdapter adapter = adapters.get(((page + i) % 4 + 4) % 4);
            adapter.setMonth(new DateTime(months / 12, months % 12 + 1, 1, 0, 0, 0, 0));
            adapter.notifyDataSetChanged();
        }
        // dayList follows the shown month only, so lookups by cell position refer to the current
        // page.
        dayList = CalendarUtils.buildMonthGrid(month, year, startDayOfWeek, sixWeeksInCalendar);
        // Made per call in the default locale, so the month name follows the device language.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        format.setTimeZone(General.timeZone);
        titleText.setText(format.format(CalendarUtils.toDate(shown)));
    }

    /**
     * Moves the calendar to the month of day: a neighbouring month by paging, any other by showing
     * it on the current page (the four pages map to pager positions modulo 4, so a jump of more
     * than one page would need a page twice).
     */
    public final void selectDay(DateTime day) {
        // From month 12 of year y to month 1 of year y + 1 this gives 12 + 1 - 12 = 1, a single
        // page forward.
        int offset = (day.getYear() - year) * 12 + day.getMonth() - month;
        if (offset == 1 || offset == -1) {
            // A one-page move slides in the neighbour that showMonth has already filled.
            pager.setCurrentItem(currentPage + offset);
        } else if (offset != 0) {
            month = day.getMonth();
            year = day.getYear();
            // Redrawn on the same page: the fields now hold the target, and showMonth with an
            // unchanged page keeps them.
            showMonth(currentPage);
        }
    }

    public final void showPreviousMonth() {
        // Moves the pager only; month and year change when showMonth runs for the new page.
        pager.setCurrentItem(currentPage - 1);
    }

    public final void showNextMonth() {
        pager.setCurrentItem(currentPage + 1);
    }

    /**
     * Redraws every month grid from the stored events; reload builds new grid adapters, which read
     * the display settings again.
     */
    public final void updateView(boolean reload) {
        if (reload) {
            for (int i = 0; i < adapters.size(); i++) {
                // Built for the current month; showMonth below moves its neighbours to their
                // months.
                CalendarGridAdapter adapter = new CalendarGridAdapter(getActivity(), General.cellHeightPx, month, year, dataMap());
                adapter.setRecycleLocked(true);
                adapters.set(i, adapter);
                MonthFragment page = (MonthFragment) pagerAdapter.getFragments().get(i);
                page.setAdapter(adapter);
                // A page whose view isn't made yet gets the adapter from setAdapter alone; one
                // already shown also gets it on its GridView.
                if (page.getView() != null) {
                    ((GridView) page.getView()).setAdapter(adapter);
                }
            }
        }
        showMonth(currentPage);
    }

    /** Swiping follows on: off while the drawer covers the grid. */
    public final void setSwipeEnabled(boolean on) {
        enableSwipe = on;
        // Without a pager only the field changes; onCreateView keeps that value only when there
        // are no arguments, since an argument resets it.
        if (pager != null) {
            pager.setSwipeEnabled(on);
        }
    }

    public final void setCalendarHolder(CalendarHolder holder) {
        listener = holder;
    }

    /** Writes the shown month and the arguments under CAL_SAVED_STATE, for onCreate to restore. */
    public final void saveState(Bundle bundle) {
        // A nested bundle keeps these keys apart from the caller's own; they match the keys
        // onCreateView reads from its arguments.
        Bundle state = new Bundle();
        state.putInt("month", month);
        state.putInt("year", year);
        state.putBoolean("enableSwipe", enableSwipe);
        state.putBoolean("sixWeeksInCalendar", sixWeeksInCalendar);
        state.putBoolean("showNavigationArrows", showNavigationArrows);
        state.putInt("startDayOfWeek", startDayOfWeek);
        bundle.putBundle("CAL_SAVED_STATE", state);
    }
}

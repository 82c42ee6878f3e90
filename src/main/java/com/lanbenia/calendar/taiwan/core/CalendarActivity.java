/*
 * Runs the main month screen: it hosts a calendar fragment, a sliding drawer that lists the shown
 * month's events, and one full-screen Dialog whose content is swapped between an event editor and
 * a year-range search panel. Every date range is derived from calendarFragment.year and its
 * 1-based month. Events come from General and are sorted by date. Each list refresh builds a new
 * EventListAdapter that eventListHelper binds to the target RecyclerView. The static helpers take
 * the activity as an argument and read or replace its fields directly, so onCreate must have built
 * filterDialog, drawer, calendarFragment and the toolbar buttons before any of them runs; events
 * can also be sent as plain text through a share chooser, and colour picks return through
 * onColorSelected.
 */
package com.lanbenia.calendar.taiwan.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.AdBanner;
import app.calendar.CalendarEvent;
import app.calendar.EventDateComparator;
import app.calendar.EventListHelper;
import app.calendar.IconGridAdapter;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DefaultDayViewAdapter;

import hollowsoft.slidingdrawer.SlidingDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Most behaviour lives in static package-level methods that receive the activity, so listener
 * classes can call them; the ColorPickerDialogListener callbacks report the picks made in dialogs
 * opened by showColorPicker.
 */
public class CalendarActivity extends MasterActivity implements ColorPickerDialogListener {
    /**
     * onCreate sets only one of the two clipboard fields, chosen by sdkLevel; readClipboardText
     * uses the same test to pick between them.
     */
    ClipboardManager clipboardManager;
    android.text.ClipboardManager legacyClipboard;
    ClipData clipData;
    private ColorMatrix colorMatrix;
    ProgressDialog progressDialog;
    SlidingDrawer drawer;
    CalendarFragment calendarFragment;
    MoonPhaseCalculator moonPhases;
    /**
     * Root view recorded by the setContentView overrides and walked by clearViewTree in onDestroy.
     */
    private ViewGroup contentView = null;
    String[] iconNames;
    /**
     * Holds the events of the whole span loaded when the search panel opens; visibleEvents is the
     * subset currently listed there.
     */
    ArrayList allEvents;
    ArrayList visibleEvents;
    private ExpButton addButton;
    Date startDate;
    Date endDate;
    Date selectedDate;
    int pendingDay;
    /**
     * Set to 2 or 3 in showEventEditor; minus one, it indexes
     * CalendarPickerView.SelectionMode.values().
     */
    int viewMode;
    String[] colorChoices;
    /**
     * The three picked fields are cleared each time the editor opens; onColorSelected writes
     * pickedColor.
     */
    String pickedTitle = "";
    String pickedColor = "";
    String pickedType = "";
    /**
     * Created in onCreate and attached to the editor's title field.
     */
    InputFilter inputFilter;
    String eventFilter = "";
    private RecyclerView monthRecycler;
    EventListAdapter listAdapter;
    RecyclerView listView;
    /**
     * Events currently in the drawer list; updateToolbarState reads its size, so it must be
     * assigned before that method runs.
     */
    ArrayList filteredEvents;
    TextView emptyText;
    ImageButton exportButton;
    ImageButton copyButton;
    ImageButton sendButton;
    EventListHelper eventListHelper;
    ImageView addRangeButton;
    ImageView backButton;
    View pickerView;
    ImageView previewImage;
    ImageView colorPreview;
    /**
     * Copy of Build.VERSION.SDK_INT taken in onCreate; until then it stays 0.
     */
    int sdkLevel = 0;
    /**
     * A single dialog reused by showEventEditor and showFilterDialog; each replaces its content
     * view and does nothing while the dialog is already showing.
     */
    Dialog filterDialog;
    /**
     * Compared case-insensitively in onColorSelected to decide which preview pickerView is.
     */
    String pickerTarget = "";
    int selectedDay = 0;
    int pickerDialogId;
    String currentColor = "";
    String selectedImage = "";
    /** The icon picked in the editor. */
    String pickedIcon = "";
    String previewKey = "";

    /**
     * Lists the shown month's events of the given type codes in the drawer and refreshes the
     * toolbar buttons.
     */
    static void showMonthEventList(CalendarActivity activity, String str) {
        Calendar cal = Calendar.getInstance(General.timeZone);
        // The month is 1-based in the fragment and 0-based in Calendar. For month 3 the start is
        // day 1 of that month at 00:00:00; adding a month, subtracting a day and adding a second
        // makes the end the month's last day at 00:00:01.
        cal.set(activity.calendarFragment.year, activity.calendarFragment.month - 1, 1, 0, 0, 0);
        Date startDate = cal.getTime();
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.add(Calendar.SECOND, 1);
        // loadEvents applies the saved event filter and sorts by date.
        ArrayList events = activity.loadEvents(startDate, cal.getTime(), str);
        activity.listAdapter = new EventListAdapter(activity, events, true, "dd EEEE", new DateFormatListener(activity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activity.monthRecycler.setLayoutManager(layoutManager);
        activity.monthRecycler.setAdapter(activity.listAdapter);
        EventListHelper helper = activity.eventListHelper;
        RecyclerView recycler = activity.monthRecycler;
        EventListAdapter adapter = activity.listAdapter;
        // The helper receives the same list that the adapter shows.
        helper.bind(recycler, adapter, events);
        activity.monthRecycler.invalidate();
        // Stored before updateToolbarState, which reads it to enable or disable the buttons.
        activity.filteredEvents = events;
        activity.updateToolbarState();
    }

    /**
     * With both bounds present, events are taken from that range; if either bound is null,
     * General.getEvents is called with an empty query instead. In both cases the saved eventFilter
     * and the types string are passed on, and the result is sorted in place by EventDateComparator
     * before it is returned.
     */
    private ArrayList loadEvents(Date date, Date endDate, String types) {
        ArrayList dates;
        if (date != null && endDate != null) {
            dates = General.getEventsInRange(this, date, endDate, this.eventFilter, types);
        } else {
            dates = General.getEvents(this, "", this.eventFilter, types);
        }
        Collections.sort(dates, new EventDateComparator());
        return dates;
    }

    /**
     * Opens the dialog as an event editor for the shown month, resetting the picked values and
     * wiring every control to its listener.
     */
    static void showEventEditor(CalendarActivity activity) {
        ExpButton button = activity.addButton;
        // The add button spins once per call, even when the dialog is already open and nothing
        // else happens.
        button.animate().rotationBy(360.0F).setDuration(500L).setInterpolator(new LinearInterpolator()).start();
        if (!activity.filterDialog.isShowing()) {
            activity.pickedType = "";
            activity.pickedTitle = "";
            activity.pickedColor = "";
            // startDate is cleared so that no range from an earlier session carries over.
            activity.startDate = null;
            // Replacing the content view drops all views and listeners of the previous session, so
            // every lookup below must come after it.
            activity.filterDialog.setContentView(R.layout.month_event_editor);
            RelativeLayout inputLayout = (RelativeLayout) activity.filterDialog.findViewById(R.id.layout_event_input);
            ImageView showSearch = (ImageView) activity.filterDialog.findViewById(R.id.ivShowSearch);
            ImageView deleteFilter = (ImageView) activity.filterDialog.findViewById(R.id.ivEventListDeleteFilter);
            activity.addRangeButton = (ImageView) activity.filterDialog.findViewById(R.id.ivAddRange);
            activity.backButton = (ImageView) activity.filterDialog.findViewById(R.id.ivEditorBack);
            EditText titleText = (EditText) activity.filterDialog.findViewById(R.id.edtTitle);
            CalendarPickerView datePicker = (CalendarPickerView) activity.filterDialog.findViewById(R.id.datePickerSelectedDate);
            TextView dateEmpty = (TextView) activity.filterDialog.findViewById(R.id.tvDateEmpty);
            MaterialSpinner typeSpinner = (MaterialSpinner) activity.filterDialog.findViewById(R.id.spinnerType);
            MaterialSpinner statusSpinner = (MaterialSpinner) activity.filterDialog.findViewById(R.id.spinnerStatus);
            RadioGroup timedGroup = (RadioGroup) activity.filterDialog.findViewById(R.id.rdgTimed);
            RadioButton yesButton = (RadioButton) activity.filterDialog.findViewById(R.id.rdbYes);
            RadioButton noButton = (RadioButton) activity.filterDialog.findViewById(R.id.rdbNo);
            // setButtonTintList exists from API 21 on, so older devices keep the default radio
            // tint.
            if (Build.VERSION.SDK_INT >= 21) {
                // A negative attribute in a state set means that state is absent, so row 0 matches
                // disabled buttons and row 1 enabled ones; both rows map to the same colour.
                int[][] states = new int[2][1];
                int[] state = new int[]{-android.R.attr.state_enabled};
                states[0] = state;
                state = new int[]{android.R.attr.state_enabled};
                states[1] = state;
                ColorStateList tintList = new ColorStateList(states, new int[]{activity.getResources().getColor(R.color.radio_button_color), activity.getResources().getColor(R.color.radio_button_color)});
                yesButton.setButtonTintList(tintList);
                noButton.setButtonTintList(tintList);
            }

            yesButton.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            yesButton.invalidate();
            noButton.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            noButton.invalidate();
            Button submitButton = (Button) activity.filterDialog.findViewById(R.id.btnSubmitEvent);
            Button closeButton = (Button) activity.filterDialog.findViewById(R.id.btnEventFilterClose);
            RelativeLayout listLayout = (RelativeLayout) activity.filterDialog.findViewById(R.id.layout_event_list);
            GridView colorGrid = (GridView) activity.filterDialog.findViewById(R.id.gridViewEventFilterColor);
            Button resetButton = (Button) activity.filterDialog.findViewById(R.id.btnResetCalEvent);
            SearchView searchView = (SearchView) activity.filterDialog.findViewById(R.id.svSearchEvent);
            // Text typed into the title passes through the activity's input filter.
            titleText.setFilters(new InputFilter[]{activity.inputFilter});
            ArrayAdapter typeAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Type_Display)));
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeAdapter);
            ArrayAdapter statusAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, General.toArrayList(activity.getResources().getStringArray(R.array.Entry_Status_Display)));
            statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            statusSpinner.setAdapter(statusAdapter);
            // The input panel is shown and the list is hidden but keeps its space.
            inputLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.INVISIBLE);
            titleText.setText("");
            showSearch.setImageResource(R.drawable.ic_arrow_back_black_24dp);
            showSearch.invalidate();
            deleteFilter.setVisibility(View.GONE);
            dateEmpty.setVisibility(View.GONE);
            statusSpinner.setVisibility(View.GONE);
            activity.backButton.setImageResource(R.drawable.ic_hue);
            // setBackground was added in API 16, so older levels go through setBackgroundDrawable.
            if (activity.sdkLevel < 16) {
                activity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_corners_bg_light));
            } else {
                activity.backButton.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corners_bg_light));
            }

            activity.backButton.invalidate();
            activity.addRangeButton.setVisibility(View.GONE);
            Calendar today = Calendar.getInstance(General.timeZone);
            Calendar shownMonth = Calendar.getInstance(General.timeZone);
            // set(year, month, day) keeps the time of day from getInstance, so shownMonth is the
            // first of the shown month at the current clock time.
            shownMonth.set(activity.calendarFragment.year, activity.calendarFragment.month - 1, 1);
            Calendar limit = Calendar.getInstance(General.timeZone);
            byte mode;
            // The radio state of the freshly inflated layout picks the picker mode: 2 when yes is
            // checked, otherwise 3.
            if (yesButton.isChecked()) {
                mode = 2;
            } else {
                mode = 3;
            }

            activity.viewMode = mode;
            CalendarPickerView.FluentInitializer initializer;
            // When the shown month is the current month, the picker runs from today to ten years
            // ahead and scrolls to now.
            if (today.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH) && today.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR)) {
                limit.add(Calendar.YEAR, 10);
                initializer = datePicker.init(today.getTime(), limit.getTime());
                initializer.inMode(CalendarPickerView.SelectionMode.values()[activity.viewMode - 1]);
                initializer.withSelectedDate(new Date());
                datePicker.setCustomDayView(new DefaultDayViewAdapter());
                datePicker.setDecorators(Collections.emptyList());
                datePicker.scrollToDate(new Date());
            } else {
                // For a future month the picker still starts today, and the upper bound becomes
                // the first day of the month after the shown one, plus ten years.
                if (shownMonth.getTime().after(today.getTime())) {
                    // The 1-based month used as a 0-based index selects the following month; for
                    // shown month 5, index 5 is the sixth month.
                    limit.set(activity.calendarFragment.year, activity.calendarFragment.month, 1);
                    limit.add(Calendar.YEAR, 10);
                    initializer = datePicker.init(today.getTime(), limit.getTime());
                    initializer.inMode(CalendarPickerView.SelectionMode.values()[activity.viewMode - 1]);
                } else {
                    // For a past month the picker starts on the shown month's first day and ends
                    // ten years from today.
                    limit.add(Calendar.YEAR, 10);
                    initializer = datePicker.init(shownMonth.getTime(), limit.getTime());
                    initializer.inMode(CalendarPickerView.SelectionMode.values()[activity.viewMode - 1]);
                }

                initializer.withSelectedDate(new Date());
                datePicker.setCustomDayView(new DefaultDayViewAdapter());
                datePicker.setDecorators(Collections.emptyList());
                // Scrolls to the shown month rather than today, so the past or future month is
                // visible when the dialog opens.
                datePicker.scrollToDate(shownMonth.getTime());
            }

            activity.colorChoices = General.iconNames;
            colorGrid.setAdapter(new IconGridAdapter(activity, activity.iconNames, ""));
            // Grid taps, search text and the radio group get listeners that hold the views they
            // switch; the radio listener also gets the three calendars and the picker so it can
            // initialise the picker again.
            colorGrid.setOnItemClickListener(new GridItemClickListener(activity, showSearch, deleteFilter, inputLayout, listLayout));
            searchView.setOnQueryTextListener(new SearchTextListener(activity, colorGrid));
            timedGroup.setOnCheckedChangeListener(new RadioCheckListener(activity, yesButton, today, shownMonth, limit, datePicker));
            deleteFilter.setOnClickListener(new ClearIconClickListener(activity.calendarFragment.listener, showSearch, deleteFilter));
            activity.addRangeButton.setOnClickListener(new ClearColorClickListener(activity));
            showSearch.setOnClickListener(new PanelToggleClickListener(inputLayout, listLayout));
            activity.backButton.setOnClickListener(new ToolbarClickListener(activity, 0));
            typeSpinner.setOnItemSelectedListener(new SpinnerVisibilityListener(statusSpinner, dateEmpty));
            // Submission reads the title, both spinners and the picker's selection.
            submitButton.setOnClickListener(new SaveEventClickListener(activity, titleText, typeSpinner, statusSpinner, datePicker));
            resetButton.setOnClickListener(new EditorResetClickListener(inputLayout, listLayout));
            closeButton.setOnClickListener(new CloseEditorClickListener(activity));
            // The dismiss listener is set last so that it covers this editor session.
            activity.filterDialog.setOnDismissListener(new EditorDismissListener(activity));
            activity.filterDialog.show();
        }
    }

    /**
     * Shares every event that matches the query and all three type codes, ordered by date, as one
     * plain-text message.
     */
    static void shareEvents(CalendarActivity activity, String query) {
        // "SETB" joins all the codes filterEvents builds: "SE", "T" and "B".
        ArrayList events = General.getEvents(activity, query, activity.eventFilter, "SETB");
        Collections.sort(events, new EventDateComparator());
        Iterator iterator = events.iterator();
        String text = "";

        while (iterator.hasNext()) {
            CalendarEvent event = (CalendarEvent) iterator.next();
            String title = event.getTitle();
            String rawDate = event.getKey().trim();
            String fullDate = rawDate;
            // A 4-character key gets the shown year in front of it, giving the 8 digits that the
            // yyyyMMdd parser expects.
            if (rawDate.length() == 4) {
                fullDate = (new Integer(activity.calendarFragment.year)).toString() + rawDate;
            }

            String dateText = fullDate;
            // Keys longer than 8 characters are cut to their first 8, the yyyyMMdd part.
            if (fullDate.length() > 8) {
                dateText = fullDate.substring(0, 8).trim();
            }

            // Locale.US keeps the parsing of digits independent of the device locale.
            DateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.US);
            parser.setTimeZone(General.timeZone);
            try {
                Date date = parser.parse(dateText);
                // FULL style writes the weekday, day, month and year in the default locale.
                DateFormat fullFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                fullFormat.setTimeZone(General.timeZone);
                dateText = fullFormat.format(date);
            } catch (Exception e) {
            }

            // If parsing failed, dateText keeps the raw date text. Only the first event puts its
            // date into the message; each later one appends just a blank line and its title.
            if (text.length() == 0) {
                text = String.format("%s\n\n%s", dateText, title);
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(text);
                builder.append(String.format("\n\n%s", title));
                text = builder.toString();
            }
        }

        // No chooser opens when nothing matched.
        if (!events.isEmpty()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", General.appName);
            intent.putExtra("android.intent.extra.TEXT", text);
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.share)));
        }

    }

    /**
     * Turns the dialog into a search panel over the years around the shown year, filtered by a
     * year range, the query text and three type toggles.
     */
    static void showFilterDialog(CalendarActivity activity) {
        if (!activity.filterDialog.isShowing()) {
            // The drawer is closed before the panel opens.
            activity.drawer.close();
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            activity.filterDialog.setContentView(R.layout.month_event_filter);
            SearchView searchView = (SearchView) activity.filterDialog.findViewById(R.id.svSearchEvent);
            RecyclerView eventList = (RecyclerView) activity.filterDialog.findViewById(R.id.event_list);
            Button cancelButton = (Button) activity.filterDialog.findViewById(R.id.btnEventCancel);
            ToggleImageButton seToggle = (ToggleImageButton) activity.filterDialog.findViewById(R.id.tbSE);
            ToggleImageButton timedToggle = (ToggleImageButton) activity.filterDialog.findViewById(R.id.tbT);
            ToggleImageButton borderToggle = (ToggleImageButton) activity.filterDialog.findViewById(R.id.tbB);
            SimpleRangeView rangeView = (SimpleRangeView) activity.filterDialog.findViewById(R.id.rangeYears);
            // Each toggle gets two separately loaded copies of one icon, one tinted for checked
            // and one for unchecked.
            Drawable enabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_calendar_check_black_24dp));
            DrawableCompat.setTint(enabledIcon, activity.getResources().getColor(R.color.image_view_enabled_tintColor));
            Drawable disabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_calendar_check_black_24dp));
            DrawableCompat.setTint(disabledIcon, activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            seToggle.setCheckedDrawable(enabledIcon);
            seToggle.setUncheckedDrawable(disabledIcon);
            enabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_clock_black_24dp));
            DrawableCompat.setTint(enabledIcon, activity.getResources().getColor(R.color.image_view_enabled_tintColor));
            disabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.ic_clock_black_24dp));
            DrawableCompat.setTint(disabledIcon, activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            timedToggle.setCheckedDrawable(enabledIcon);
            timedToggle.setUncheckedDrawable(disabledIcon);
            enabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.border));
            DrawableCompat.setTint(enabledIcon, activity.getResources().getColor(R.color.image_view_enabled_tintColor));
            disabledIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(activity, R.drawable.border));
            DrawableCompat.setTint(disabledIcon, activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            borderToggle.setCheckedDrawable(enabledIcon);
            borderToggle.setUncheckedDrawable(disabledIcon);
            // All type codes start selected.
            seToggle.setChecked(true);
            timedToggle.setChecked(true);
            borderToggle.setChecked(true);
            seToggle.invalidate();
            timedToggle.invalidate();
            borderToggle.invalidate();
            // The range has seven steps, with start index 3 and end index 4.
            rangeView.setCount(7);
            rangeView.setStart(3);
            rangeView.setEnd(4);
            // With shown year Y, indices 0 to 6 stand for Y-3 to Y+3, and the initial selection
            // covers Y and Y+1. lastYear is count plus firstYear, which is Y+4, so the loaded span
            // runs from the first second of Y-3 to 23:59:59 on the last day of Y+4.
            int firstYear = activity.calendarFragment.year - 3;
            int lastYear = rangeView.getCount() + firstYear;
            Calendar cal = Calendar.getInstance(General.timeZone);
            cal.set(firstYear, 0, 1, 0, 0, 0);
            Date startDate = cal.getTime();
            cal.set(lastYear, 11, 31, 23, 59, 59);
            Date endDate = cal.getTime();
            // The labels are computed from the same firstYear offset.
            rangeView.setOnRangeLabelsListener(new YearLabelFormatter(firstYear));
            rangeView.setOnChangeRangeListener(new RangeChangeListener(activity, firstYear, searchView, timedToggle, seToggle, borderToggle, eventList));
            // Loaded once per opening; showFilteredEvents later filters this same list again
            // instead of reloading.
            activity.allEvents = activity.loadEvents(startDate, endDate, "SETB");
            int lowYear = rangeView.getStart() + firstYear;
            int highYear = rangeView.getEnd() + firstYear;
            // The initial list covers the years start+firstYear to end+firstYear, with the current
            // query and all toggles on.
            activity.visibleEvents = filterEvents(activity.allEvents, lowYear, highYear, searchView.getQuery().toString(), seToggle.isChecked(), timedToggle.isChecked(), borderToggle.isChecked());
            activity.listAdapter = new EventListAdapter(activity, activity.visibleEvents, true, new EventItemListener(activity));
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            eventList.setLayoutManager(layoutManager);

            eventList.setAdapter(activity.listAdapter);
            EventListHelper helper = activity.eventListHelper;
            EventListAdapter adapter = activity.listAdapter;
            ArrayList visible = activity.visibleEvents;
            helper.bind(eventList, adapter, visible);
            eventList.invalidate();
            // Each control's listener receives the other controls, so it can rebuild the list from
            // all of their current values.
            seToggle.setOnCheckedChangeListener(new AllToggleListener(activity, firstYear, rangeView, searchView, timedToggle, borderToggle, eventList));
            timedToggle.setOnCheckedChangeListener(new TimedToggleListener(activity, firstYear, rangeView, searchView, seToggle, borderToggle, eventList));
            borderToggle.setOnCheckedChangeListener(new BorderToggleListener(activity, firstYear, rangeView, searchView, timedToggle, seToggle, eventList));
            searchView.setOnQueryTextListener(new FilterQueryListener(activity, firstYear, rangeView, timedToggle, seToggle, borderToggle, eventList));
            // Dismissing the dialog and pressing the cancel button both go through listeners bound
            // to this activity.
            activity.filterDialog.setOnDismissListener(new FilterDismissListener(activity));
            cancelButton.setOnClickListener(new FilterCloseClickListener(activity));
            activity.filterDialog.show();
        }
    }

    /**
     * The search dialog's list again: the loaded span's events within the range's years, matching
     * query and the type toggles.
     */
    static void showFilteredEvents(CalendarActivity activity, int firstYear, SimpleRangeView rangeView, String query,
            boolean showSingle, boolean showTimed, boolean showBorder, RecyclerView eventList) {
        activity.visibleEvents = filterEvents(activity.allEvents, rangeView.getStart() + firstYear, rangeView.getEnd() + firstYear, query, showSingle, showTimed, showBorder);
        // A new adapter is made on every refresh, and the helper is bound again to it and to the
        // new list.
        activity.listAdapter = new EventListAdapter(activity, activity.visibleEvents, true, new EventItemListener(activity));
        eventList.setAdapter(activity.listAdapter);
        activity.eventListHelper.bind(eventList, activity.listAdapter, activity.visibleEvents);
    }

    /**
     * Shares the shown month's events of all types as one text, headed by the month name and year.
     */
    static void shareMonthEvents(CalendarActivity activity) {
        activity.drawer.close();
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.set(activity.calendarFragment.year, activity.calendarFragment.month - 1, 1, 0, 0, 0);
        Date monthStart = cal.getTime();
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.add(Calendar.SECOND, 1);
        // Uses the same month range as showMonthEventList: day 1 at 00:00:00 up to the last day at
        // 00:00:01.
        ArrayList events = activity.loadEvents(monthStart, cal.getTime(), "SETB");
        String body = "";
        String monthTitle = "";
        try {
            // If formatting fails, the heading stays empty.
            DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            monthFormat.setTimeZone(General.timeZone);
            monthTitle = monthFormat.format(monthStart);
        } catch (Exception e) {
        }

        for (CalendarEvent event : (ArrayList<CalendarEvent>) events) {
            String title = event.getTitle();
            String dateText = event.getKey().trim();
            // As in shareEvents, 4-character keys are prefixed with the shown year, and keys
            // longer than 8 characters are cut to the yyyyMMdd part.
            if (dateText.length() == 4) {
                dateText = activity.calendarFragment.year + dateText;
            }
            if (dateText.length() > 8) {
                dateText = dateText.substring(0, 8).trim();
            }
            DateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.US);
            parser.setTimeZone(General.timeZone);
            try {
                Date date = parser.parse(dateText);
                // Each entry shows the day number and the weekday name; if parsing fails, the raw
                // key text is used.
                DateFormat dayFormat = new SimpleDateFormat("dd EEEE", Locale.getDefault());
                dayFormat.setTimeZone(General.timeZone);
                dateText = dayFormat.format(date);
            } catch (Exception e) {
            }
            // The first entry has no leading blank line; later entries are separated by one empty
            // line.
            if (body.length() == 0) {
                body = String.format("%s\n%s", dateText, title);
                continue;
            }
            body = new StringBuilder(body).append(String.format("\n\n%s\n%s", dateText, title)).toString();
        }

        // Unlike shareEvents, this opens the chooser even when there are no events, sending just
        // the heading and two line breaks.
        String text = monthTitle + "\n\n" + body;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", General.appName);
        intent.putExtra("android.intent.extra.TEXT", text);
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.share)));
    }

    // Keeps events whose type code is selected ("SE", "T", "B") and whose year lies in the range
    static ArrayList filterEvents(ArrayList list, int lowYear, int highYear, String query, boolean showSingle, boolean showTimed, boolean showBorder) {
        // With showSingle and showBorder on and showTimed off, the string is "SEB". A type is kept
        // when it occurs in that string as a substring, so "S", "E", "SE" and "B" pass while "T"
        // does not.
        String selectedTypes = new StringBuilder().append(showSingle ? "SE" : "").append(showTimed ? "T" : "").append(showBorder ? "B" : "").toString();
        ArrayList selected = new ArrayList();
        // With a query, an event must also contain the lowercased, trimmed query in its title or
        // its description.
        if (query != null && query.length() > 0) {
            String trimmed = query.toLowerCase().trim();
            for (CalendarEvent event : (ArrayList<CalendarEvent>) list) {
                // Skips the event when neither text contains the query or when its type is not
                // selected.
                if (!event.getTitle().toLowerCase().contains(trimmed) && !event.getDescription().toLowerCase().contains(trimmed) || !selectedTypes.contains(event.getEntryType())) {
                    continue;
                }
                int year = 0;
                try {
                    // The year comes from the key's first four characters. If parsing fails, the
                    // year stays 0 and falls outside any range of positive years, so the event is
                    // dropped.
                    year = Integer.parseInt(event.getKey().substring(0, 4));
                } catch (Exception e) {
                }
                // Both ends of the range are inclusive.
                if (year >= lowYear && year <= highYear) {
                    selected.add(event);
                }
            }
        } else {
            // Without a query, only the type and year tests apply.
            for (CalendarEvent event : (ArrayList<CalendarEvent>) list) {
                if (selectedTypes.contains(event.getEntryType())) {
                    int year = 0;
                    try {
                        year = Integer.parseInt(event.getKey().substring(0, 4));
                    } catch (Exception e) {
                    }
                    if (year >= lowYear && year <= highYear) {
                        selected.add(event);
                    }
                }
            }
        }
        return selected;
    }

    // Drops the drawables of the whole view tree so they can be collected
    private static void clearViewTree(View view) {
        if (view != null) {
            try {
                // Casting a view that is not a ViewGroup throws, and the exception is caught, so
                // leaf views go straight to clearing their own drawables; children are cleared
                // before their parent.
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    clearViewTree(group.getChildAt(i));
                }
            } catch (Exception e) {
            }

            try {
                // Each step has its own try, so a failure in one step does not stop the others.
                view.setBackgroundDrawable(null);
            } catch (Exception e) {
            }

            try {
                // Only ImageViews pass this cast; other views throw and are skipped.
                ImageView image = (ImageView) view;
                image.setImageDrawable(null);
                image.setBackgroundDrawable(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the screen in a fixed order: theme and window first, then the content view, shared
     * dialogs and state, then the calendar fragment, the drawer and the button listeners.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        General.applyDarkMode();
        // Window features must be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without resources the process is killed instead of continuing.
        if (this.getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        this.iconNames = this.getResources().getStringArray(R.array.icon_list);
        General.initPreferences(this);
        General.loadThemeColors(this);
        General.filterEventBackColors = this.getResources().getStringArray(R.array.Filter_Event_Back_Color);
        this.colorChoices = General.iconNames;
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // This flag lets the window draw the system bar background.
            // Without it, setStatusBarColor has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(General.parseColorString(General.calendarStatusBarColor));
        }

        // The theme is set before setContentView so that the inflated views use it.
        this.setTheme(R.style.AppTheme);
        // Goes through the override below, which keeps the root for clearViewTree.
        this.setContentView(R.layout.activity_calendar);
        this.sdkLevel = Build.VERSION.SDK_INT;
        StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());

        AdBanner.loadBanner(this, (RelativeLayout) this.findViewById(R.id.banner_layout));
        General.initData(this);
        // A saturation of 0 makes the matrix greyscale.
        this.colorMatrix = new ColorMatrix();
        this.colorMatrix.setSaturation(0.0F);
        new ColorMatrixColorFilter(this.colorMatrix);
        this.addButton = (ExpButton) this.findViewById(R.id.btnAddEvent);
        ArrayList styles = new ArrayList();
        // The add button gets a single style item: the plus icon at size 15 on the configured
        // background colour.
        ButtonStyleBuilder style = ButtonStyleBuilder.create(this, R.drawable.ic_plus_black_24dp, 15.0F);
        style.setBackColor(General.parseColorString(General.addEventButtonBackColor));
        styles.add(style);
        this.addButton.setItems(styles);
        // THEME_HOLO_LIGHT needs API 11, so older levels use the default dialog.
        if (this.sdkLevel >= 11) {
            this.progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            this.progressDialog = new ProgressDialog(this);
        }

        this.progressDialog.setMessage(this.getString(R.string.please_wait));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setIndeterminate(true);
        // Back presses and outside touches cannot cancel it, so only code can dismiss it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The same API 11 test as in readClipboardText keeps the two clipboard fields consistent.
        if (this.sdkLevel < 11) {
            this.legacyClipboard = (android.text.ClipboardManager) this.getSystemService("clipboard");
        } else {
            this.clipboardManager = (ClipboardManager) this.getSystemService("clipboard");
        }

        this.moonPhases = new MoonPhaseCalculator();
        // The saved filter defaults to General.joinFilterKeys() when no value is stored.
        this.eventFilter = General.prefs.getString("SETTINGS_FILTER_EVENT", General.joinFilterKeys());
        this.inputFilter = new PipeCharFilter();
        // Keeps the current value when no cell height is stored.
        General.cellHeightPx = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
        DateFormat dateTimeFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        dateTimeFormat.setTimeZone(General.timeZone);
        dateTimeFormat.format(new Date());
        // Uses a full-screen theme without an action bar; on API 21 and later the dialog's status
        // bar gets the main colour.
        this.filterDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
        if (Build.VERSION.SDK_INT >= 21) {
            Window dialogWindow = this.filterDialog.getWindow();
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.setStatusBarColor(General.parseColorString(General.mainStatusBarColor));
        }

        this.calendarFragment = new CalendarFragment();
        // On recreation the fragment is restored only from the "CAL_SAVED_STATE" bundle; if that
        // key is absent, it starts without arguments.
        if (bundle != null) {
            if (bundle.containsKey("CAL_SAVED_STATE")) {
                this.calendarFragment.setArguments(bundle.getBundle("CAL_SAVED_STATE"));
            }
        } else {
            Bundle args = new Bundle();
            Calendar now = Calendar.getInstance(General.timeZone);
            // Calendar months are 0-based, so adding 1 gives the 1-based month used everywhere
            // else here.
            args.putInt("month", now.get(Calendar.MONTH) + 1);
            args.putInt("year", now.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            args.putBoolean("showNavigationArrows", false);
            // Stored as a string; a non-numeric value falls back to General.firstDayOfWeek.
            String startDay = General.prefs.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));

            int startDayOfWeek;
            try {
                startDayOfWeek = Integer.parseInt(startDay);
            } catch (NumberFormatException e) {
                startDayOfWeek = General.firstDayOfWeek;
            }

            args.putInt("startDayOfWeek", startDayOfWeek);
            this.calendarFragment.setArguments(args);
        }

        // replace removes any fragment already in the container before adding this one.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.calendar_fragment, this.calendarFragment);
        transaction.commit();
        RelativeLayout bannerLayout = (RelativeLayout) this.findViewById(R.id.banner_layout);
        bannerLayout.setBackgroundColor(General.parseColorString(General.monthYearTitleBackColor));
        LinearLayout fragmentLayout = (LinearLayout) this.findViewById(R.id.calendar_fragment);
        // The fragment container is pinned to the parent's bottom edge and takes the height of its
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fragmentLayout.setLayoutParams(params);
        this.monthRecycler = (RecyclerView) this.findViewById(R.id.event_list);
        this.drawer = (SlidingDrawer) this.findViewById(R.id.SlidingDrawer);
        ImageView handle = (ImageView) this.findViewById(R.id.imgDrawerHandle);
        handle.setImageResource(R.drawable.ic_logo_48dp);
        handle.setColorFilter(General.parseColorString(General.drawerHandleTextColor));
        // The open and close listeners both receive the handle image.
        this.drawer.setOnDrawerOpenListener(new DrawerOpenListener(this, handle));
        this.drawer.setOnDrawerCloseListener(new DrawerCloseListener(this, handle));
        // This is the helper that every list refresh uses to bind lists.
        this.eventListHelper = new DeleteMenuBuilder(this, this);
        CalendarHolder holder = new CalendarHolder(this);
        this.calendarFragment.setCalendarHolder(holder);
        // One listener class serves all four buttons; the int code tells them apart: 0 for add, 1
        // for export, 2 for send, 3 for copy.
        this.addButton.setOnClickListener(new AddEventClickListener(this, 0));
        this.exportButton = this.findViewById(R.id.ibDrawerSearch);
        this.copyButton = this.findViewById(R.id.ibDrawerDayMenu);
        this.sendButton = this.findViewById(R.id.ibDrawerShare);
        this.emptyText = this.findViewById(R.id.tvDrawerEmpty);
        this.exportButton.setOnClickListener(new AddEventClickListener(this, 1));
        this.sendButton.setOnClickListener(new AddEventClickListener(this, 2));
        this.copyButton.setOnClickListener(new AddEventClickListener(this, 3));
    }

    /**
     * startColor is parsed as the starting colour, and the dialog is shown under the tag
     * "color-picker-dialog".
     */
    static void showColorPicker(CalendarActivity activity, int dialogId, String startColor) {
        ColorPickerDialog.newBuilder().setDialogId(dialogId).setColor(General.parseColorString(startColor))
                .setDialogTitle(R.string.fill_color).create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    /**
     * Shows the three toolbar buttons and enables each one according to the drawer list and the
     * clipboard.
     */
    public final void updateToolbarState() {
        // Does nothing until all four views exist; onCreate assigns them.
        if (this.exportButton != null && this.copyButton != null && this.sendButton != null && this.emptyText != null) {
            this.exportButton.setVisibility(View.VISIBLE);
            this.copyButton.setVisibility(View.VISIBLE);
            this.sendButton.setVisibility(View.VISIBLE);
            boolean hasNonSingle = false;

            // Stops at the first event whose type is not "S", compared ignoring case.
            for (int i = 0; i < this.filteredEvents.size(); ++i) {
                if (((CalendarEvent) this.filteredEvents.get(i)).getEntryType().compareToIgnoreCase("S") != 0) {
                    hasNonSingle = true;
                    break;
                }
            }

            // Export and send need at least one such event; a list holding only "S" events, or no
            // events, greys them out.
            if (!this.filteredEvents.isEmpty() && hasNonSingle) {
                this.exportButton.setColorFilter(null);
                this.sendButton.setColorFilter(null);
                this.exportButton.setEnabled(true);
                this.sendButton.setEnabled(true);
            } else {
                this.exportButton.setColorFilter(this.getResources().getColor(R.color.image_view_disabled_tintColor));
                this.sendButton.setColorFilter(this.getResources().getColor(R.color.image_view_disabled_tintColor));
                this.exportButton.setEnabled(false);
                this.sendButton.setEnabled(false);
            }

            // INVISIBLE keeps the space of the empty-list text in the layout.
            if (this.filteredEvents.isEmpty()) {
                this.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.emptyText.setVisibility(View.INVISIBLE);
            }

            // Copy is enabled only when the clipboard holds text that is not blank.
            if (this.readClipboardText().isEmpty()) {
                this.copyButton.setColorFilter(this.getResources().getColor(R.color.image_view_disabled_tintColor));
                this.copyButton.setEnabled(false);
            } else {
                this.copyButton.setColorFilter(null);
                this.copyButton.setEnabled(true);
            }

        }
    }

    /**
     * Returns the trimmed clipboard text, or "" when the clip is missing or its first item has no
     * text.
     */
    final String readClipboardText() {
        CharSequence text;
        if (this.sdkLevel >= 11) {
            this.clipData = this.clipboardManager.getPrimaryClip();
            if (this.clipData == null) {
                return "";
            }

            // Only the first item of the primary clip is read.
            ClipData.Item item = this.clipData.getItemAt(0);
            if (item.getText() == null) {
                return "";
            }

            text = item.getText();
        } else {
            text = this.legacyClipboard.getText();
        }

        return text.toString().trim();
    }

    /**
     * pickedColor is updated for every pick. pickerTarget decides which preview changes, and
     * pickerView must then be an ImageView.
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        this.pickedColor = General.toHexColor(color);
        // The two targets are checked separately; any other value changes only pickedColor.
        if (this.pickerTarget.compareToIgnoreCase("ivColor") == 0) {
            ((ImageView) this.pickerView).setBackgroundColor(color);
            ((ImageView) this.pickerView).setImageBitmap(null);
            ((ImageView) this.pickerView).invalidate();
            // The colour preview is shown once a colour has been chosen.
            this.colorPreview.setVisibility(View.VISIBLE);
        }

        if (this.pickerTarget.compareToIgnoreCase("ivColorAddRange") == 0) {
            ((ImageView) this.pickerView).setBackgroundColor(color);
            ((ImageView) this.pickerView).setImageBitmap(null);
            ((ImageView) this.pickerView).invalidate();
            // addRangeButton becomes visible after a pick for this target.
            this.addRangeButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Required by ColorPickerDialogListener; dismissal needs no action here.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * While the drawer is open, Back closes it instead of leaving the screen.
     */
    @Override
    public final void onBackPressed() {
        if (this.drawer.isOpened()) {
            this.drawer.close();
        } else {
            // Otherwise the normal back handling runs, the activity finishes, and a custom slide
            // animation replaces the default transition.
            super.onBackPressed();
            this.finish();
            this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy: the drawables of the stored root are released, then the
        // reference is cleared.
        clearViewTree(this.contentView);
        this.contentView = null;
        System.gc();
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Requests a garbage collection each time the screen is paused.
        System.gc();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The same guard as in onCreate.
        if (this.getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        this.iconNames = this.getResources().getStringArray(R.array.icon_list);

        // Any exception in this setup is swallowed, so resuming always continues.
        try {
            // The asset manager is stored only when none is stored yet.
            if (General.assetManager == null) {
                General.assetManager = this.getAssets();
            }

            General.initPreferences(this);
            General.cellHeightPx = General.prefs.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
            General.initData(this);
            General.clearBadgeAfterOpen(this);
        } catch (Exception e) {
        }

    }

    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The fragment writes its own state into the same bundle.
        if (this.calendarFragment != null) {
            this.calendarFragment.saveState(bundle);
        }

    }

    @Override
    public final void setContentView(int layoutId) {
        // Inflating with a null parent yields the layout's root, which must be a ViewGroup;
        // passing it to setContentView(View) records it as contentView.
        this.setContentView((ViewGroup) LayoutInflater.from(this).inflate(layoutId, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The cast means that only a ViewGroup may be passed here.
        this.contentView = (ViewGroup) view;
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The same bookkeeping as the single-argument form.
        this.contentView = (ViewGroup) view;
    }
}

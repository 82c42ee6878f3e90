/*
 * Opens the date-picker panel. On each click it resets the picker to a ten-year range that starts
 * at the activity's startDate, installs the not-before filter, selects and scrolls to the current
 * selectedDate, and fills the month, day and year labels. It then shows the calendar panel, hides
 * the year, week and day panels, and hides the export, copy and send buttons. All state is read
 * through owner.activity, which the filter also uses.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DefaultDayViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

final class DatePickerOpenListener implements View.OnClickListener {
    DatePickerOpenListener(CalendarHolder calendarHolder, CalendarPickerView datePickerView, TextView textViewDate, TextView textMonth, TextView textDay,
    		TextView textYear, RelativeLayout relativeLayoutCalendar, RelativeLayout relativeLayoutYear,
    		RelativeLayout relativeLayoutWeek, RelativeLayout relativeLayoutDay) {
        this.owner = calendarHolder;
        this.picker = datePickerView;
        this.monthTab = textViewDate;
        this.monthText = textMonth;
        this.dayText = textDay;
        this.yearText = textYear;
        this.calendarPanel = relativeLayoutCalendar;
        this.yearPanel = relativeLayoutYear;
        this.weekPanel = relativeLayoutWeek;
        this.dayPanel = relativeLayoutDay;
    }

    final CalendarHolder owner;
    final CalendarPickerView picker;
    final TextView monthTab;
    final TextView monthText;
    final TextView dayText;
    final TextView yearText;
    final RelativeLayout calendarPanel;
    final RelativeLayout yearPanel;
    final RelativeLayout weekPanel;
    final RelativeLayout dayPanel;

	@Override
    public void onClick(View view) {
    	
		
		// The upper bound is startDate plus 10 calendar years, computed in General.timeZone.
		Calendar mincal = Calendar.getInstance(General.timeZone);
		mincal.setTime(owner.activity.startDate);
		mincal.add(Calendar.YEAR, 10);
		
		picker.init(owner.activity.startDate, mincal.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE);
		// The filter holds this listener and reads startDate through it, so both bounds come from
		// the same activity field.
		picker.setDateSelectableFilter(new DateNotBeforeFilter(this));
		 
		 // Records which tab opened the picker by storing that tab's view id on the activity.
		 owner.activity.pendingDay = monthTab.getId();
		 
		 picker.setCustomDayView(new DefaultDayViewAdapter());
		 
		 // The picker is opened with no decorators.
		 picker.setDecorators(Collections.emptyList());

		 // Scrolling and selecting both use selectedDate. It should fall inside the range set by
		 // init above.
		 picker.scrollToDate(owner.activity.selectedDate);
		 picker.selectDate(owner.activity.selectedDate);
		 
		 // Each label uses its own formatter in General.timeZone with the default locale. The
		 // month is the short local name in upper case, so it depends on the locale.
		 SimpleDateFormat tvDate = new SimpleDateFormat("MMM", Locale.getDefault()); 
		 tvDate.setTimeZone(General.timeZone);
		 String strMonth = tvDate.format(owner.activity.selectedDate);
		 strMonth = strMonth.toUpperCase();
		
		 monthText.setText(strMonth);
		 
		 tvDate = new SimpleDateFormat("dd", Locale.getDefault());
		 tvDate.setTimeZone(General.timeZone);
		 String strDay = tvDate.format(owner.activity.selectedDate);
		 
		 dayText.setText(strDay);
		 
		 tvDate = new SimpleDateFormat("yyyy", Locale.getDefault());		
		 tvDate.setTimeZone(General.timeZone);
		 String strYear = tvDate.format(owner.activity.selectedDate);
		 
		 yearText.setText(strYear);
		
		 
		 // Only the calendar panel stays visible. The other three panels become INVISIBLE and keep
		 // their layout space.
		 calendarPanel.setVisibility(View.VISIBLE);
		 yearPanel.setVisibility(View.INVISIBLE);
		 weekPanel.setVisibility(View.INVISIBLE);
		 dayPanel.setVisibility(View.INVISIBLE);
		 
		 // GONE removes these action buttons from layout while the picker is shown.
		 owner.activity.exportButton.setVisibility(View.GONE);
		 owner.activity.copyButton.setVisibility(View.GONE);
		 owner.activity.sendButton.setVisibility(View.GONE);
		 
    }

}

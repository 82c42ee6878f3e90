/*
 * Check-change handler for the editor's yes/no group. It stores the selection mode on the
 * activity, reinitialises the date picker from a start date up to limit in that mode, and then
 * scrolls the picker.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;

/**
 * Editor: "yes" picks several dates (MULTIPLE), "no" a range (RANGE); the picker starts again over
 * the editor's span (from today, or from the shown month when it is before today's).
 */
final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CalendarActivity activity;
    final RadioButton yesButton;
    final Calendar today;
    final Calendar shownMonth;
    final Calendar limit;
    final CalendarPickerView datePicker;

    RadioCheckListener(CalendarActivity activity, RadioButton yesButton, Calendar today, Calendar shownMonth,
            Calendar limit, CalendarPickerView datePicker) {
        this.activity = activity;
        this.yesButton = yesButton;
        this.today = today;
        this.shownMonth = shownMonth;
        this.limit = limit;
        this.datePicker = datePicker;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 2 and 3 are chosen so that viewMode - 1 indexes SelectionMode.values(): 2 gives
        // values()[1], and 3 gives values()[2].
        activity.viewMode = yesButton.isChecked() ? 2 : 3;
        boolean earlierMonth = shownMonth.before(today) && (shownMonth.get(Calendar.MONTH) != today.get(Calendar.MONTH)
                || shownMonth.get(Calendar.YEAR) != today.get(Calendar.YEAR));
        // The Calendar objects are read on each change rather than copied, so later changes to
        // them take effect here; both modes end at limit's time.
        datePicker.init(earlierMonth ? shownMonth.getTime() : today.getTime(), limit.getTime())
                .inMode(CalendarPickerView.SelectionMode.values()[activity.viewMode - 1]);
        datePicker.scrollToDate(shownMonth.before(today) ? today.getTime() : shownMonth.getTime());
    }
}

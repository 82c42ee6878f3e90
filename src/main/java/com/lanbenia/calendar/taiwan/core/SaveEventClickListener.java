/*
 * Collects the editor's title, type, status and picked dates, then writes events through
 * General.addRecurringEvent with the activity's picked icon and colour. Afterwards it moves the
 * activity's startDate to the first picked date and closes the dialog.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;
import java.util.List;

/**
 * Editor's Submit: saves the event on every picked date, or once over the picked range (one
 * series), with the picked icon and colour; the status only for tasks ("T"). With no date picked
 * the editor shows tvDateEmpty and saves nothing.
 */
final class SaveEventClickListener implements View.OnClickListener {
    final CalendarActivity activity;
    final EditText titleText;
    final MaterialSpinner typeSpinner;
    final MaterialSpinner statusSpinner;
    final CalendarPickerView datePicker;

    SaveEventClickListener(CalendarActivity activity, EditText titleText, MaterialSpinner typeSpinner,
            MaterialSpinner statusSpinner, CalendarPickerView datePicker) {
        this.activity = activity;
        this.titleText = titleText;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(View view) {
        List<Date> dates = datePicker.getSelectedDates();
        // Returning here keeps the dialog open so a date can still be picked.
        if (dates.isEmpty()) {
            activity.filterDialog.findViewById(R.id.tvDateEmpty).setVisibility(View.VISIBLE);
            return;
        }
        // Spinner positions map one to one onto General.entryTypeValues, so the spinner's item
        // order must match that array.
        String type = General.entryTypeValues[typeSpinner.getSelectedIndex()];
        String status = type.equalsIgnoreCase("T") ? General.entryStatusValues[statusSpinner.getSelectedIndex()] : "";
        String title = titleText.getText().toString();
        // In view mode 3, dates 3, 4, 5 give one call from 3 to 5. In any other mode, the same
        // dates give three single-day calls.
        if (activity.viewMode == 3) {
            General.addRecurringEvent(dates.get(0), dates.get(dates.size() - 1), 0, 1, true,
                    title, activity.pickedIcon, activity.pickedColor, type, status);
        } else {
            for (Date date : dates) {
                General.addRecurringEvent(date, date, 0, 1, true, title, activity.pickedIcon, activity.pickedColor, type, status);
            }
        }
        // The list is known to be non-empty here, so index 0 is valid.
        activity.startDate = dates.get(0);
        activity.filterDialog.dismiss();
    }
}

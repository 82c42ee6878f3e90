/*
 * Adjusts the event form when the repeat type changes. Type 0 sets the on-date title and hides the
 * repeat controls. Every other type sets the start-from title, shows the three layouts and the
 * first field, hides the second field and number input, and picks the interval unit label. The
 * checkbox is visible only for types 3 and 4.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selector.VisibilityCallback;

final class RepeatTypeVisibilityListener implements VisibilityCallback {

    final TextView titleView;
    final LinearLayout firstLayout;
    final LinearLayout secondLayout;
    final RelativeLayout thirdLayout;
    final CheckBox checkBox;
    final TextView firstField;
    final TextView secondField;
    final EditText numberInput;
    final TextView unitLabel;

    RepeatTypeVisibilityListener(TextView titleView, LinearLayout firstLayout,
                                 LinearLayout secondLayout, RelativeLayout thirdLayout,
                                 CheckBox checkBox, TextView firstField,
                                 TextView secondField, EditText numberInput,
                                 TextView unitLabel) {
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.checkBox = checkBox;
        this.firstField = firstField;
        this.secondField = secondField;
        this.numberInput = numberInput;
        this.unitLabel = unitLabel;
    }

    @Override
    public final void onModeSelected(int type) {
        // This branch leaves firstField, secondField, numberInput and unitLabel untouched, so they
        // keep whatever the previous selection set.
        if (type == 0) {
            // One-time event
            titleView.setText(R.string.on_date);
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            // Repeating event
            titleView.setText(R.string.start_from);
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.VISIBLE);
            firstField.setVisibility(View.VISIBLE);
            secondField.setVisibility(View.GONE);
            // This method only ever hides the second field and number input; it never shows them.
            numberInput.setVisibility(View.GONE);

            int unitResId;
            // For example, type 3 shows the checkbox and labels the unit with the months string.
            switch (type) {
                case 2: // Weekly
                    checkBox.setVisibility(View.GONE);
                    unitResId = R.string.weeks;
                    break;
                case 3: // Monthly
                    checkBox.setVisibility(View.VISIBLE);
                    unitResId = R.string.months;
                    break;
                case 4: // Yearly
                    checkBox.setVisibility(View.VISIBLE);
                    unitResId = R.string.years;
                    break;
                // Type 1 and any unlisted value, including negatives, fall here and use days with
                // the checkbox hidden.
                default: // Daily
                    checkBox.setVisibility(View.GONE);
                    unitResId = R.string.days;
                    break;
            }
            // Each case only picks the string resource; the label is set once here.
            unitLabel.setText(unitResId);
        }
    }
}

/*
 * Click handler that shows or hides the hemisphere spinner from the check box's state.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * The moon hemisphere only matters with the moon phase shown, so its spinner follows the check.
 */
final class MoonPhaseCheckListener implements View.OnClickListener {

    final CheckBox checkBox;
    final MaterialSpinner hemisphereSpinner;

    MoonPhaseCheckListener(CheckBox checkBox, MaterialSpinner hemisphereSpinner) {
        this.checkBox = checkBox;
        this.hemisphereSpinner = hemisphereSpinner;
    }

    @Override
    public final void onClick(View v) {
        // CompoundButton toggles before the click listener runs, so this reads the new state; GONE
        // also frees the spinner's space.
        hemisphereSpinner.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Passes the label to MainCategory.showSearchDialog, so the search can write the picked zone back
 * into it; the clicked view itself is not used.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.TextView;

/**
 * Opens the time-zone search; the picked zone is written into the label.
 */
final class TimeZoneClickListener implements View.OnClickListener {

    final MainCategory category;
    final TextView timeZoneView;

    TimeZoneClickListener(MainCategory owner, TextView timeZoneView) {
        this.category = owner;
        this.timeZoneView = timeZoneView;
    }

    @Override
    public final void onClick(View v) {
        MainCategory.showSearchDialog(category, timeZoneView);
    }
}

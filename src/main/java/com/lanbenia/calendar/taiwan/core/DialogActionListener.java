/*
 * Only action 1 does anything, dismissing searchDialog; with any other action code a click has no
 * effect.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Action 1 closes the time-zone search without picking a zone.
 */
final class DialogActionListener implements View.OnClickListener {

    final MainCategory category;
    final int action;

    DialogActionListener(MainCategory owner, int action) {
        this.category = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 1) {
            category.searchDialog.dismiss();
        }
    }
}

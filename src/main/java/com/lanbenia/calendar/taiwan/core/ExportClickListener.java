/*
 * Click handler that starts the owning MainCategory's event export.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

/**
 * Exports the preferences. permissionAction 1 lets a storage permission grant resume the export.
 */
final class ExportClickListener implements View.OnClickListener {

    final MainCategory category;

    ExportClickListener(MainCategory owner) { this.category = owner; }

    @Override
    public final void onClick(View v) {
        // Set before exportEvents is called, so the value already holds while that call runs.
        category.permissionAction = 1;
        category.exportEvents();
    }
}

/*
 * Flips the checked flag of one category item and redraws the whole list so the row shows its new
 * state.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

import app.calendar.CategoryColorItem;

final class CategoryToggleListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryColorItem item;

    CategoryToggleListener(CategoryAdapter adapter, CategoryColorItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.checked = !item.checked;
        // The whole list is rebound, not only the toggled row.
        adapter.notifyDataSetChanged();
    }
}

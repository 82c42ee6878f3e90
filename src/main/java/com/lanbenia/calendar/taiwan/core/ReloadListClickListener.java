/*
 * Reloads the filter categories, then builds a new CategoryAdapter over the refreshed
 * category.categories list and attaches it, so the list view redraws its rows.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class ReloadListClickListener implements View.OnClickListener {

    final MainCategory category;

    ReloadListClickListener(MainCategory owner) { this.category = owner; }

    @Override
    public final void onClick(View v) {
        MainCategory.reloadFilterCategories(category);
        category.categoryAdapter =
                new CategoryAdapter(category, category.categories);
        category.listView.setAdapter(category.categoryAdapter);
        category.listView.invalidate();
    }
}

/*
 * On a category row's colour click, records which swatch, key, colour and row are being edited on
 * the shared MainCategory, then opens its colour picker.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

import app.calendar.CategoryColorItem;

final class CategoryColorClickListener implements View.OnClickListener {
    final CategoryAdapter holder;
    final CategoryViewHolder views;
    final CategoryColorItem item;
    final int position;

    CategoryColorClickListener(CategoryAdapter holder, CategoryViewHolder views, CategoryColorItem item, int position) {
        this.holder = holder;
        this.views = views;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The picker is opened with this view id, so the id stored here tells the result which
        // swatch it belongs to.
        holder.category.pendingCount = views.colorView.getId();
        holder.category.targetView = views.colorView;
        // The key is the fixed prefix followed by the item's own key, so each category gets its
        // own entry.
        holder.category.currentKey = "CATEGORY_BACKCOLOR_" + item.key;
        holder.category.colorValue = item.color;
        // The row position is kept so the chosen colour can be matched back to this category.
        holder.category.selectedCategoryIndex = position;
        MainCategory.showColorPicker(holder.category, holder.category.pendingCount, holder.category.colorValue, R.string.fill_color);
    }
}

/*
 * Binds each CategoryColorItem in the shared list to a row, with a view holder so rows are
 * inflated once and then reused. Both listeners are rebuilt on every bind so that they capture the
 * current item and position rather than those from the row's earlier use.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import app.calendar.CategoryColorItem;

import java.util.ArrayList;

/**
 * Rows of the category filter: a check with the category's name and a swatch of its colour.
 * Ticking a row flips its item; tapping the swatch opens the colour picker for it.
 */
final class CategoryAdapter extends BaseAdapter {

    final MainCategory category;
    final ArrayList items;

    CategoryAdapter(MainCategory owner, ArrayList items) {
        this.category = owner;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder views;
        if (convertView == null) {
            // MainCategory serves as the inflation context; attachToRoot is false because the list
            // adds the row itself.
            convertView = LayoutInflater.from(category).inflate(R.layout.row_category, parent, false);
            views = new CategoryViewHolder();
            views.nameText = convertView.findViewById(R.id.cbCategoryName);
            views.colorView = convertView.findViewById(R.id.tvCategoryColor);
            convertView.setTag(views);
        } else {
            views = (CategoryViewHolder) convertView.getTag();
        }
        CategoryColorItem item = (CategoryColorItem) items.get(position);
        views.nameText.setText(item.name);
        ((CheckBox) views.nameText).setChecked(item.checked);
        views.colorView.setBackgroundColor(General.parseColorString(item.color));
        views.nameText.setOnClickListener(new CategoryToggleListener(this, item));
        views.colorView.setOnClickListener(new CategoryColorClickListener(this, views, item, position));
        return convertView;
    }
}

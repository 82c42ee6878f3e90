package com.lanbenia.calendar.taiwan.core;

import android.view.View;

import app.calendar.ItemHandler;
import calendar.SelectableItem;

/**
 * Hands its item to the holder on click.
 */
final class ItemSelectListener implements View.OnClickListener {

    final ItemHandler holder;
    final SelectableItem item;

    ItemSelectListener(ItemHandler holder, SelectableItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        holder.handle(item);
    }
}

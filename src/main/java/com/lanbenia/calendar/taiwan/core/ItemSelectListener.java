/*
 * Forwards a click to the ItemHandler with the CalendarDay fixed at construction, so each listener
 * instance always reports the same day.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

import app.calendar.ItemHandler;
import app.calendar.CalendarDay;

final class ItemSelectListener implements View.OnClickListener {

    final ItemHandler holder;
    final CalendarDay item;

    ItemSelectListener(ItemHandler holder, CalendarDay item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        holder.handle(item);
    }
}

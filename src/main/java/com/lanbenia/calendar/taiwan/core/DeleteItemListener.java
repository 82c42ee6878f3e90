/*
 * Forwards an index reported by onDaySelected unchanged to deleteItem on the DeleteMenuBuilder's
 * adapter.
 */
package com.lanbenia.calendar.taiwan.core;

import app.calendar.OnDaySelectedListener;
import app.calendar.SelectionCallback;

/**
 * Implements both OnDaySelectedListener and SelectionCallback and forwards
 * the selected index to the owning DeleteMenuBuilder.
 */
final class DeleteItemListener implements OnDaySelectedListener, SelectionCallback {

    /**
     * Must be a DeleteMenuBuilder; the cast happens on every call.
     */
    final Object owner;

    /**
     * Stored as Object, so a wrong owner type fails only at the first callback, with
     * ClassCastException.
     */
    public DeleteItemListener(Object owner) { this.owner = owner; }

    @Override
    public final void onDaySelected(int index) {
        ((DeleteMenuBuilder) owner).adapter.deleteItem(index);
    }
}

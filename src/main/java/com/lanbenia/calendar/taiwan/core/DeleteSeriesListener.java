/*
 * Passes the reported index unchanged to deleteSeries on owner's adapter, which is looked up at
 * each call rather than stored.
 */
package com.lanbenia.calendar.taiwan.core;

import app.calendar.OnDaySelectedListener;

/**
 * The swiped row's "delete series" label: removes every stored event of the row's series.
 */
final class DeleteSeriesListener implements OnDaySelectedListener {
    final DeleteMenuBuilder owner;

    DeleteSeriesListener(DeleteMenuBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onDaySelected(int index) {
        owner.adapter.deleteSeries(index);
    }
}

/*
 * Implements DialogCallback while only holding the CalendarHolder it was created for.
 */
package com.lanbenia.calendar.taiwan.core;

import app.calendar.DialogCallback;

final class CalendarCallbackAdapter implements DialogCallback {

    final CalendarHolder owner;

    CalendarCallbackAdapter(CalendarHolder owner) {
        this.owner = owner;
    }

}

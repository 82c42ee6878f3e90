/*
 * Callback whose completion hook deliberately does nothing.
 */
package com.lanbenia.calendar.taiwan.core;

import callback.Callback;

final class NoOpCallback implements Callback {
    @Override
    public void onComplete() {
    }
}

/*
 * Turns a boolean result into a SamplingController transition: true calls onSampledIn, false calls
 * onSampledOut with a null second argument.
 */
package com.appbrain.ads;

import app.core2.ResultCallback;

final class BooleanResultHandler implements ResultCallback {
    final SamplingController owner;

    BooleanResultHandler(SamplingController controller) {
        this.owner = controller;
    }

    @Override
    public final void accept(Object o) {
        // The cast assumes a non-null Boolean; any other object or null throws here.
        boolean val = ((Boolean) o).booleanValue();
        SamplingController controller = this.owner;
        if (val) {
            SamplingController.onSampledIn(controller);
        } else {
            SamplingController.onSampledOut(controller, null);
        }
    }
}

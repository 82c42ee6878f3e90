/*
 * Requests an event id from the owner's service and routes the reply into a ResponseHolder. The
 * same holder is completed with null if the task fails, so whoever waits on it is released either
 * way.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Asks the connected service for a new event id; the answer arrives through the callback.
 */
final class GenerateEventIdTask extends ServiceTask {
    final ResponseHolder callback;
    final AppMeasurementImpl owner;

    GenerateEventIdTask(AppMeasurementImpl owner, ResponseHolder callback) {
        super(owner, true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        // The callback goes to the service, and the id comes back later through it rather than as
        // a return value.
        dynamiteService.generateEventId(this.callback);
    }

    /**
     * Completes the callback with null so a waiting awaitString returns null early.
     */
    @Override
    protected final void onFailure() {
        this.callback.setResult(null);
    }
}

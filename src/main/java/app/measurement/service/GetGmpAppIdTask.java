/*
 * Runs as a service task that requests the GMP app id from the owner's connected service, which
 * answers through the callback holder. On failure it stores a null result, so a waiter on the
 * holder wakes with null instead of waiting out its timeout.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetGmpAppIdTask extends ServiceTask {
    final ResponseHolder callback;
    final AppMeasurementImpl owner;

    GetGmpAppIdTask(AppMeasurementImpl owner, ResponseHolder callback) {
        super(owner, true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.getGmpAppId(this.callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.setResult(null);
    }
}

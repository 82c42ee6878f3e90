/*
 * Runs as a service task that asks the owner's connected service for the cached app instance id,
 * with the answer delivered into the callback holder. If the task fails, onFailure stores a null
 * result, so anyone waiting on the holder returns at once with null.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

final class GetCachedAppInstanceIdTask extends ServiceTask {
    final ResponseHolder callback;
    final AppMeasurementImpl owner;

    GetCachedAppInstanceIdTask(AppMeasurementImpl owner, ResponseHolder callback) {
        super(owner, true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.getCachedAppInstanceId(this.callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.setResult(null);
    }
}

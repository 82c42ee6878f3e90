package app.measurement.service;

import android.os.RemoteException;

import b5.Preconditions;

/**
 * Sends the user id with this task's time to the service, which must already be connected.
 */
final class SetUserIdTask extends ServiceTask {
    final String userId;
    final AppMeasurementImpl owner;

    SetUserIdTask(AppMeasurementImpl owner, String userId) {
        super(owner, true);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.setUserId(this.userId, super.time);
    }
}

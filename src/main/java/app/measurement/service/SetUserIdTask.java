package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Begins the exposure of the ad unit with this task's time; the service must already be connected.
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
        dynamiteService.beginAdUnitExposure(this.userId, super.time);
    }
}

/*
 * The counterpart of the begin task: it stores the ad unit id and, when run, reports the end of
 * exposure to the owner's current service.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Ends the exposure of the named ad unit, stamped with this task's time; needs a connected service.
 */
final class EndAdUnitExposureTask extends ServiceTask {
    final String adUnitId;
    final AppMeasurementImpl owner;

    EndAdUnitExposureTask(AppMeasurementImpl owner, String adUnitId) {
        super(owner, true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    final void execute() throws RemoteException {
        // The service is read when the task runs, not when it is built, so a connection made after
        // queuing is still used.
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.endAdUnitExposure(this.adUnitId, super.time);
    }
}

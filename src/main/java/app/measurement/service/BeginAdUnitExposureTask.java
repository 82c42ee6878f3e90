/*
 * One queued service call: the constructor records the ad unit, and execute, run later, sends it
 * with the time ServiceTask recorded.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Begins the exposure of the ad unit with this task's time; the service must already be connected.
 */
final class BeginAdUnitExposureTask extends ServiceTask {
    final String adUnitId;
    final AppMeasurementImpl owner;

    BeginAdUnitExposureTask(AppMeasurementImpl owner, String adUnitId) {
        super(owner, true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        // Throws NullPointerException if the owner holds no service, instead of calling through
        // null.
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.beginAdUnitExposure(this.adUnitId, super.time);
    }
}

package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Ends the exposure of the named ad unit, stamped with this task's time; needs a connected service.
 */
final class BeginSessionTask extends ServiceTask {
    final String name;
    final AppMeasurementImpl owner;

    BeginSessionTask(AppMeasurementImpl owner, String name) {
        super(owner, true);
        this.owner = owner;
        this.name = name;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        Preconditions.checkNotNull(dynamiteService);
        dynamiteService.endAdUnitExposure(this.name, super.time);
    }
}

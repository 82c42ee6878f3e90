/*
 * Carries a consent Bundle to the owner's service when the task runs, along with the timestamp
 * held by ServiceTask.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Forwards the bundle and this task's timestamp to the service as the consent settings.
 */
final class SetConsentTask extends ServiceTask {
    final Bundle bundle;
    final AppMeasurementImpl owner;

    SetConsentTask(AppMeasurementImpl owner, Bundle bundle) {
        super(owner, true);
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    final void execute() throws RemoteException {
        DynamiteService dynamiteService = this.owner.service;
        // The field is null when InitializeTask could not connect.
        Preconditions.checkNotNull(dynamiteService);
        // Passes super.timestamp here, while the exposure tasks pass super.time.
        dynamiteService.setConsent(this.bundle, super.timestamp);
    }
}

// Stand-in for the measurement SDK's task base (not served): runs one call on the service.
package app.measurement.service;

import android.os.RemoteException;
import android.os.SystemClock;

abstract class ServiceTask implements Runnable {
    /** Wall-clock time the task was made, in milliseconds. */
    final long timestamp;
    /** Time since boot when the task was made; ad-unit exposure is measured on this clock. */
    final long time;
    private final AppMeasurementImpl owner;
    private final boolean reportErrors;

    ServiceTask(AppMeasurementImpl owner, boolean reportErrors) {
        this.owner = owner;
        this.reportErrors = reportErrors;
        this.timestamp = System.currentTimeMillis();
        this.time = SystemClock.elapsedRealtime();
    }

    abstract void execute() throws RemoteException;

    /** Called after execute failed, so a waiting caller can be released. */
    protected void onFailure() {}

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            owner.logException(e, false, reportErrors);
            onFailure();
        }
    }
}

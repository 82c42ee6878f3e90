// Stand-in for the measurement SDK's client (not served): connects its tasks to MeasurementServiceStandIn.
package app.measurement.service;

import android.content.Context;
import android.util.Log;

public final class AppMeasurementImpl {
    final String tag = "FA";
    DynamiteService service;

    static boolean checkParams(String origin, String appInstanceId) {
        return origin != null && appInstanceId != null;
    }

    DynamiteService connectService(Context context) {
        return DynamiteServiceStub.asInterface(new MeasurementServiceStandIn());
    }

    void logException(Exception exception, boolean fatal, boolean report) {
        Log.w(tag, "Error with data collection", exception);
    }
}

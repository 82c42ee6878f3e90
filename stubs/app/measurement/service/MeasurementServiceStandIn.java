// Stand-in for the measurement service (not served): keeps the current screen and answers the
// queries with local values; events, properties and activity calls are accepted and dropped.
package app.measurement.service;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzz;

import java.util.UUID;

/**
 * Queries get their answer as a Bundle through the ResponseHolder, and the property, action and
 * saved-state calls get an empty one. The screen queries return setCurrentScreen's last values,
 * null before it is called; the instance id is one random UUID per object, and event ids count up
 * from 1 under its lock.
 */
public final class MeasurementServiceStandIn extends DynamiteServiceStub {
    private final String appInstanceId = UUID.randomUUID().toString();
    private long lastEventId;
    private String screenName;
    private String screenClass;

    /**
     * Any value that is not a Long, null included, goes under "r" as a String.
     */
    private static void answer(ResponseHolder receiver, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Long) {
            bundle.putLong("r", (Long) value);
        } else {
            bundle.putString("r", (String) value);
        }
        receiver.setResult(bundle);
    }

    @Override
    public void initialize(IObjectWrapper context, zzz config, long timestamp) {}

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean immediate, long timestamp) {}

    @Override
    public void setUserProperty(String origin, String name, IObjectWrapper value, boolean setOnApp, long timestamp) {}

    @Override
    public void getUserProperties(String origin, String name, boolean includeInternal, ResponseHolder receiver) {
        receiver.setResult(new Bundle());
    }

    @Override
    public void getMaxUserProperties(String origin, ResponseHolder receiver) {
        receiver.setResult(new Bundle());
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle, long timestamp) {}

    @Override
    public void clearConditionalUserProperty(Bundle bundle, String origin, String name) {}

    @Override
    public void getConditionalUserProperties(String origin, String name, ResponseHolder receiver) {
        receiver.setResult(new Bundle());
    }

    @Override
    public void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public void getCurrentScreenName(ResponseHolder receiver) {
        answer(receiver, screenName);
    }

    @Override
    public void getCurrentScreenClass(ResponseHolder receiver) {
        answer(receiver, screenClass);
    }

    @Override
    public void getCachedAppInstanceId(ResponseHolder receiver) {
        answer(receiver, appInstanceId);
    }

    // No Firebase project here, so there is no app id to give.
    @Override
    public void getGmpAppId(ResponseHolder receiver) {
        answer(receiver, null);
    }

    @Override
    public synchronized void generateEventId(ResponseHolder receiver) {
        answer(receiver, ++lastEventId);
    }

    @Override
    public void beginAdUnitExposure(String adUnitId, long timestamp) {}

    @Override
    public void endAdUnitExposure(String adUnitId, long timestamp) {}

    @Override
    public void onActivityStarted(IObjectWrapper activity, long timestamp) {}

    @Override
    public void onActivityStopped(IObjectWrapper activity, long timestamp) {}

    @Override
    public void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp) {}

    @Override
    public void onActivityDestroyed(IObjectWrapper activity, long timestamp) {}

    @Override
    public void onActivityPaused(IObjectWrapper activity, long timestamp) {}

    @Override
    public void onActivityResumed(IObjectWrapper activity, long timestamp) {}

    @Override
    public void onActivitySaveInstanceState(IObjectWrapper activity, ResponseHolder receiver, long timestamp) {
        receiver.setResult(new Bundle());
    }

    @Override
    public void performAction(Bundle bundle, ResponseHolder receiver, long timestamp) {
        receiver.setResult(new Bundle());
    }

    @Override
    public void logHealthData(String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) {}

    @Override
    public void setConsent(Bundle bundle, long timestamp) {}
}

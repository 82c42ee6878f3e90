package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzz;

import i5.ObjectWrapper;

/**
 * Operations of the remote measurement service. Every method returns void; those that produce data
 * deliver it to the ResponseHolder passed in, so callers wait on that holder for the answer.
 */
public interface DynamiteService extends IInterface {
    void beginSession(String name, long timestamp) throws RemoteException;

    /**
     * Takes name before origin, the reverse of getConditionalUserProperties and getUserProperties.
     */
    void clearConditionalUserProperty(ObjectWrapper wrapper, String name, String origin, long timestamp) throws RemoteException;

    void endAdUnitExposure(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void getAppInstanceId(ResponseHolder receiver) throws RemoteException;

    void getCachedAppInstanceId(ResponseHolder receiver) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, ResponseHolder receiver) throws RemoteException;

    void getCurrentScreenId(ResponseHolder receiver) throws RemoteException;

    void getGmpAppId(ResponseHolder receiver) throws RemoteException;

    void getMaxUserProperties(String origin, ResponseHolder receiver) throws RemoteException;

    void getUserProperties(String origin, String name, boolean includeInternal, ResponseHolder receiver) throws RemoteException;

    /**
     * Receives the wrapped context and the config built in InitializeTask; every other call goes
     * to the service that task connects.
     */
    void initialize(ObjectWrapper context, zzz config, long timestamp) throws RemoteException;

    void logActivityLifecycle(String name, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean immediate, long timestamp) throws RemoteException;

    void registerEventInterceptor(ResponseHolder receiver) throws RemoteException;

    void registerOnMeasurementEventListener(ObjectWrapper wrapper, ResponseHolder receiver, long timestamp) throws RemoteException;

    void resetAnalyticsData(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setBundleForEvent(Bundle bundle, long timestamp) throws RemoteException;

    /**
     * Carries no timestamp, unlike most setters here.
     */
    void setConditionalUserProperty(Bundle bundle, String origin, String name) throws RemoteException;

    void setConsent(Bundle bundle, ResponseHolder receiver, long timestamp) throws RemoteException;

    void setCurrentScreen(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setDefaultEventParameters(ObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException;

    void setMeasurementBundle(Bundle bundle, long timestamp) throws RemoteException;

    void setMinimumSessionDuration(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setSessionTimeoutDuration(ObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, ObjectWrapper value, boolean setOnApp, long timestamp) throws RemoteException;
}

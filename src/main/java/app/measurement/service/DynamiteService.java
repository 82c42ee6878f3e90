/*
 * Declares the binder contract for the measurement service. Every call returns void and may throw
 * RemoteException, so any value a caller wants back travels through a ResponseHolder argument
 * rather than a return value. Most lifecycle, event and property calls carry a caller-supplied
 * timestamp, and activities, contexts and property values cross as IObjectWrapper handles.
 * DynamiteServiceProxy is the sending side and serializes each call into a parcel.
 * DynamiteServiceStub is the receiving side, which unpacks the parcel and invokes these same
 * methods, so changing a signature here means changing the argument order in both.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzz;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DynamiteService extends IInterface {
    void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    /**
     * Takes the activity, then the screen's name and class.
     */
    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    void onActivityDestroyed(IObjectWrapper wrapper, long timestamp) throws RemoteException;

    /**
     * The getters that take only a receiver, and generateEventId, deliver their answer by filling
     * that holder, which the caller can block on through awaitBundle or awaitString.
     */
    void getCurrentScreenName(ResponseHolder receiver) throws RemoteException;

    void getCachedAppInstanceId(ResponseHolder receiver) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, ResponseHolder receiver) throws RemoteException;

    void getCurrentScreenClass(ResponseHolder receiver) throws RemoteException;

    void generateEventId(ResponseHolder receiver) throws RemoteException;

    void getMaxUserProperties(String origin, ResponseHolder receiver) throws RemoteException;

    void getUserProperties(String origin, String name, boolean includeInternal, ResponseHolder receiver) throws RemoteException;

    /**
     * The configuration is written as a parcelable by the proxy, so its fields are serialized into
     * the request rather than shared.
     */
    void initialize(IObjectWrapper context, zzz config, long timestamp) throws RemoteException;

    void logHealthData(String name, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean immediate, long timestamp) throws RemoteException;

    void getGmpAppId(ResponseHolder receiver) throws RemoteException;

    /**
     * Unlike the other activity callbacks, this one also takes a receiver, so the remote side has
     * a holder to reply through.
     */
    void onActivitySaveInstanceState(IObjectWrapper wrapper, ResponseHolder receiver, long timestamp) throws RemoteException;

    void onActivityStarted(IObjectWrapper wrapper, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException;

    void clearConditionalUserProperty(Bundle bundle, String origin, String name) throws RemoteException;

    void performAction(Bundle bundle, ResponseHolder receiver, long timestamp) throws RemoteException;

    void onActivityPaused(IObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityCreated(IObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException;

    void setConsent(Bundle bundle, long timestamp) throws RemoteException;

    void onActivityResumed(IObjectWrapper wrapper, long timestamp) throws RemoteException;

    void onActivityStopped(IObjectWrapper wrapper, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, IObjectWrapper value, boolean setOnApp, long timestamp) throws RemoteException;
}

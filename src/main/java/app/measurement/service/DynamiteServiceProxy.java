/*
 * Implements the service contract on the calling side, turning each interface call into one
 * synchronous binder transaction on the wrapped IBinder. Every method follows the same path.
 * createRequestParcel obtains a parcel stamped with the stub's descriptor, and the arguments are
 * appended in a fixed order. transact then sends the parcel under a method-specific code, waits
 * for the reply, rethrows any remote exception and recycles both parcels. The codes and argument
 * orders must match the switch in DynamiteServiceStub exactly, because the receiver reads fields
 * by position and a mismatch makes it read the wrong values.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzz;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteServiceProxy implements DynamiteService, IInterface {
    /**
     * The remote object that every call goes through; asBinder hands back this same reference.
     */
    private final IBinder binder;

    /**
     * Package-private, so instances come from DynamiteServiceStub.asInterface when the binder is
     * not a local implementation of the interface.
     */
    DynamiteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void getUserProperties(String origin, String name, boolean includeInternal, ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        // Booleans travel as ints, 1 for true and 0 for false; the stub treats any non-zero value
        // as true.
        parcel.writeInt(includeInternal ? 1 : 0);
        // The receiver goes last, after the two strings and the flag, matching the stub's read
        // order for code 5.
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 5);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean immediate, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeParcelable(parcel, params);
        parcel.writeInt(fromApp ? 1 : 0);
        parcel.writeInt(immediate ? 1 : 0);
        parcel.writeLong(timestamp);
        // Code 2; the six fields must stay in this order: two strings, the params bundle, two flag
        // ints, then the timestamp.
        transact(parcel, 2);
    }

    @Override
    public final void setUserProperty(String origin, String name, IObjectWrapper value, boolean setOnApp, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeStrongInterface(parcel, value);
        parcel.writeInt(setOnApp ? 1 : 0);
        parcel.writeLong(timestamp);
        // Code 4; the stub rebuilds the value through IObjectWrapper.Stub.asInterface before
        // calling setUserProperty.
        transact(parcel, 4);
    }

    @Override
    public final void getGmpAppId(ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 21);
    }

    @Override
    public final void onActivityPaused(IObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeLong(timestamp);
        transact(parcel, 29);
    }

    @Override
    public final void logHealthData(String name, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeInt(5);
        parcel.writeString(name);
        ParcelHelper.writeStrongInterface(parcel, first);
        ParcelHelper.writeStrongInterface(parcel, second);
        ParcelHelper.writeStrongInterface(parcel, third);
        // Code 33; the three wrappers are written in argument order and read back by the stub in
        // the same order.
        transact(parcel, 33);
    }

    @Override
    public final void onActivitySaveInstanceState(IObjectWrapper wrapper, ResponseHolder receiver, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        // The wrapper comes before the receiver and the timestamp goes last; these are the three
        // positions the stub reads for code 31.
        ParcelHelper.writeStrongInterface(parcel, receiver);
        parcel.writeLong(timestamp);
        transact(parcel, 31);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        // Begin and end exposure share the same layout, a string then a long, and differ only in
        // code: 23 for begin, 24 for end.
        transact(parcel, 24);
    }

    @Override
    public final void onActivityResumed(IObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeLong(timestamp);
        transact(parcel, 30);
    }

    @Override
    public final void getConditionalUserProperties(String origin, String name, ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 10);
    }

    @Override
    public final void getCurrentScreenName(ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 16);
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onActivityCreated(IObjectWrapper wrapper, Bundle bundle, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        // Code 27; the bundle sits between the wrapper and the timestamp.
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transact(parcel, 27);
    }

    @Override
    public final void performAction(Bundle bundle, ResponseHolder receiver, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        ParcelHelper.writeStrongInterface(parcel, receiver);
        parcel.writeLong(timestamp);
        // Code 32 sends the bundle, then the receiver, then the timestamp.
        transact(parcel, 32);
    }

    @Override
    public final void clearConditionalUserProperty(Bundle bundle, String origin, String name) throws RemoteException {
        Parcel parcel = createRequestParcel();
        // The strings go into the parcel before the bundle.
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelHelper.writeParcelable(parcel, bundle);
        transact(parcel, 9);
    }

    @Override
    public final void initialize(IObjectWrapper context, zzz config, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, context);
        // Code 1; the configuration parcelable sits between the context wrapper and the timestamp.
        ParcelHelper.writeParcelable(parcel, config);
        parcel.writeLong(timestamp);
        transact(parcel, 1);
    }

    @Override
    public final void onActivityStopped(IObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeLong(timestamp);
        transact(parcel, 26);
    }

    @Override
    public final void onActivityStarted(IObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeLong(timestamp);
        // The started, stopped, destroyed, paused and resumed callbacks all send a wrapper and a
        // timestamp. They are told apart only by codes 25, 26, 28, 29 and 30.
        transact(parcel, 25);
    }

    @Override
    public final void generateEventId(ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 22);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        transact(parcel, 8);
    }

    @Override
    public final void getCachedAppInstanceId(ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 19);
    }

    @Override
    public final void setConsent(Bundle bundle, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(timestamp);
        // Code 44 is the highest code the stub's switch handles; the consent bundle is followed by
        // the timestamp.
        transact(parcel, 44);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(adUnitId);
        parcel.writeLong(timestamp);
        transact(parcel, 23);
    }

    @Override
    public final void getCurrentScreenClass(ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 17);
    }

    @Override
    public final void getMaxUserProperties(String origin, ResponseHolder receiver) throws RemoteException {
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        ParcelHelper.writeStrongInterface(parcel, receiver);
        transact(parcel, 6);
    }

    @Override
    public final void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, activity);
        parcel.writeString(screenName);
        parcel.writeString(screenClass);
        parcel.writeLong(timestamp);
        // Code 15 sends the activity wrapper, screen name, screen class and timestamp, in
        // parameter order.
        transact(parcel, 15);
    }

    @Override
    public final void onActivityDestroyed(IObjectWrapper wrapper, long timestamp) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        parcel.writeLong(timestamp);
        transact(parcel, 28);
    }

    protected final Parcel createRequestParcel() {
        // Obtains a pooled parcel that transact recycles, so each request parcel must be handed to
        // transact exactly once and not used afterwards.
        Parcel parcel = Parcel.obtain();
        // The stub calls enforceInterface with the same descriptor, so a request without this
        // token is rejected on the receiving side.
        parcel.writeInterfaceToken(DynamiteServiceStub.DESCRIPTOR);
        return parcel;
    }

    // Sends the request, rethrows a remote exception if one was reported and recycles both parcels.
    protected final void transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call, so it blocks until the remote onTransact returns
            // and the reply is filled.
            this.binder.transact(code, parcel, reply, 0);
            // Reads the status the stub wrote with writeNoException; if the remote side wrote an
            // exception instead, it is rethrown here in the calling process.
            reply.readException();
        } finally {
            // Running in finally means the parcels go back to the pool even when transact or
            // readException throws.
            parcel.recycle();
            reply.recycle();
        }
    }
}

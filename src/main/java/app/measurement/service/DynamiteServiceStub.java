/*
 * Implements the receiving side of the service contract as a binder base. Its onTransact decodes
 * each incoming parcel and calls the matching abstract method that a concrete service implements.
 * asInterface is the entry point for callers and returns either the in-process implementation or a
 * DynamiteServiceProxy around the binder. Each request is checked against DESCRIPTOR, and
 * arguments are read in the exact order the proxy wrote them. After a handled call, a no-exception
 * status is written so the proxy's readException returns normally.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzz;

public abstract class DynamiteServiceStub extends BinderBase implements DynamiteService {
    public static final int interfaceTransaction = 0;

    /**
     * Shared with the proxy, which stamps it on every request; both sides must use the identical
     * string.
     */
    static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    /**
     * The service comes from another module, so its binder is reached through the proxy unless it
     * registered itself as a local interface of this very type.
     */
    public static DynamiteService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A local implementation is returned as it is and its calls skip parceling; any other
        // binder is wrapped in a proxy.
        return local instanceof DynamiteService ? (DynamiteService) local : new DynamiteServiceProxy(binder);
    }

    // The receiving side of DynamiteServiceProxy: reads each call's arguments in the order it writes them.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside 1 to LAST_CALL_TRANSACTION are passed to the base class's handling instead
        // of the switch below.
        if (code < 1 || code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws if the request was not stamped with DESCRIPTOR, before any argument is read.
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                initialize(wrapper(data), ParcelHelper.readParcelable(data, zzz.CREATOR), data.readLong());
                break;
            case 2:
                // Java evaluates arguments left to right, which keeps these inline reads in the
                // proxy's write order; each readInt() != 0 turns the proxy's 1 or 0 back into a
                // boolean.
                logEvent(data.readString(), data.readString(), ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readInt() != 0, data.readInt() != 0, data.readLong());
                break;
            case 4:
                setUserProperty(data.readString(), data.readString(), wrapper(data), data.readInt() != 0, data.readLong());
                break;
            case 5:
                getUserProperties(data.readString(), data.readString(), data.readInt() != 0, receiver(data));
                break;
            case 6:
                getMaxUserProperties(data.readString(), receiver(data));
                break;
            case 8:
                setConditionalUserProperty(ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readLong());
                break;
            case 9:
                // The strings arrive first but the method takes the bundle first, so they are read
                // into locals to keep the parcel order.
                String origin = data.readString();
                String name = data.readString();
                clearConditionalUserProperty(ParcelHelper.readParcelable(data, Bundle.CREATOR), origin, name);
                break;
            case 10:
                getConditionalUserProperties(data.readString(), data.readString(), receiver(data));
                break;
            case 15:
                setCurrentScreen(wrapper(data), data.readString(), data.readString(), data.readLong());
                break;
            case 16:
                getCurrentScreenName(receiver(data));
                break;
            case 17:
                getCurrentScreenClass(receiver(data));
                break;
            case 19:
                getCachedAppInstanceId(receiver(data));
                break;
            case 21:
                getGmpAppId(receiver(data));
                break;
            case 22:
                generateEventId(receiver(data));
                break;
            case 23:
                beginAdUnitExposure(data.readString(), data.readLong());
                break;
            case 24:
                endAdUnitExposure(data.readString(), data.readLong());
                break;
            case 25:
                onActivityStarted(wrapper(data), data.readLong());
                break;
            case 26:
                onActivityStopped(wrapper(data), data.readLong());
                break;
            case 27:
                onActivityCreated(wrapper(data), ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readLong());
                break;
            case 28:
                onActivityDestroyed(wrapper(data), data.readLong());
                break;
            case 29:
                onActivityPaused(wrapper(data), data.readLong());
                break;
            case 30:
                onActivityResumed(wrapper(data), data.readLong());
                break;
            case 31:
                onActivitySaveInstanceState(wrapper(data), receiver(data), data.readLong());
                break;
            case 32:
                performAction(ParcelHelper.readParcelable(data, Bundle.CREATOR), receiver(data), data.readLong());
                break;
            case 33:
                // The leading int the proxy writes is read first so that the name and the three
                // wrappers come from the right positions.
                data.readInt();
                logHealthData(data.readString(), wrapper(data), wrapper(data), wrapper(data));
                break;
            case 44:
                setConsent(ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readLong());
                break;
            default:
                // Codes that are in range but absent from the switch, such as 3 or 7, return false
                // without writing a reply status.
                return false;
        }
        // Written only after a handled method returns normally; the proxy's readException consumes
        // this status.
        reply.writeNoException();
        return true;
    }

    private static IObjectWrapper wrapper(Parcel data) {
        // Rebuilds the caller's wrapper from the raw binder so the method receives an
        // IObjectWrapper.
        return IObjectWrapper.Stub.asInterface(data.readStrongBinder());
    }

    // A ResponseHolder is a binder of this process (the callers hand their own), so it comes back as itself.
    private static ResponseHolder receiver(Parcel data) {
        return (ResponseHolder) data.readStrongBinder();
    }
}

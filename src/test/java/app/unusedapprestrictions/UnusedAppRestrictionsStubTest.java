/*
 * Checks that UnusedAppRestrictionsStub unmarshals an incoming transaction into a setCallback call
 * whose callback wraps the same binder the caller wrote into the parcel.
 */
package app.unusedapprestrictions;

import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnusedAppRestrictionsStubTest {
    @Test
    public void callOneHandsTheCallbackBinderToTheService() throws Exception {
        UnusedAppRestrictionsCallback[] received = new UnusedAppRestrictionsCallback[1];
        UnusedAppRestrictionsStub service = new UnusedAppRestrictionsStub() {
            @Override
            public void setCallback(UnusedAppRestrictionsCallback callback) {
                received[0] = callback;
            }
        };
        Binder callback = new Binder();
        Parcel data = Parcel.obtain();
        // AIDL stubs read the interface token before the arguments, so the parcel must start with
        // this descriptor and only then hold the binder argument.
        data.writeInterfaceToken("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        data.writeStrongBinder(callback);
        // Rewinds the parcel so the stub reads from the token onward; otherwise reading would
        // start past the written data.
        data.setDataPosition(0);
        // Code 1 is Binder.FIRST_CALL_TRANSACTION, and the call is one-way, so no reply parcel is
        // needed and null is passed.
        service.transact(1, data, null, Binder.FLAG_ONEWAY);
        assertSame(callback, received[0].asBinder());
    }
}

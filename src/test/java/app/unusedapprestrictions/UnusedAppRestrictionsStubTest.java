package app.zallevio;

import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZalleVioRestrictionsStubTest {
    @Test
    public void callOneHandsTheCallbackBinderToTheService() throws Exception {
        ZalleVioRestrictionsCallback[] received = new ZalleVioRestrictionsCallback[1];
        ZalleVioRestrictionsStub service = new ZalleVioRestrictionsStub() {
            @Override
            public void setCallback(ZalleVioRestrictionsCallback callback) {
                received[0] = callback;
            }
        };
        Binder callback = new Binder();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportService");
        data.writeStrongBinder(callback);
        data.setDataPosition(0);
        service.transact(1, data, null, Binder.FLAG_ONEWAY);
        assertSame(callback, received[0].asBinder());
    }
}

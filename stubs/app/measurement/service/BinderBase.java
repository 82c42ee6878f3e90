// Stand-in for the measurement SDK's binder base class (not served): a Binder that is its own interface.
package app.measurement.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

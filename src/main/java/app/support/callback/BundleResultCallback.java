/*
 * Binder interface that delivers an integer result code and a Bundle on each onResult call.
 */
package app.support.callback;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleResultCallback extends IInterface {
   void onResult(int resultCode, Bundle bundle) throws RemoteException;
}

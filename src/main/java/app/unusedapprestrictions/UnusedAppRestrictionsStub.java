/*
 * Receives binder transactions for the restrictions service and turns them into setCallback calls
 * on the subclass. Transaction code 1 reads one strong binder from the parcel, makes a callback
 * object from it, and hands that object to setCallback. The interface query transaction gets the
 * descriptor written back, and every other code goes to Binder's default handling. The
 * constructor's attachInterface ties this object to the same descriptor that the incoming
 * transactions are checked against.
 */
package app.unusedapprestrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnusedAppRestrictionsStub extends Binder implements UnusedAppRestrictionsService {
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Stays null unless code 1 reads a non-null binder.
      UnusedAppRestrictionsCallback callback = null;
      // Only codes 1 through IBinder.LAST_CALL_TRANSACTION (16777215) carry the descriptor header;
      // enforceInterface throws if it does not match.
      if (code >= 1 && code <= IBinder.LAST_CALL_TRANSACTION) {
         // This descriptor must match the one the calling side writes into the parcel header, the
         // one written back at INTERFACE_TRANSACTION, and the one attached in the constructor.
         data.enforceInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
      }

      if (code != IBinder.INTERFACE_TRANSACTION) {
         // Code 1 is the only method; every other code gets Binder's default handling.
         if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         } else {
            IBinder binder = data.readStrongBinder();
            // A null binder leaves callback null, and setCallback still runs with it.
            if (binder != null) {
               IInterface localInterface = binder.queryLocalInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback");
               // In-process callers get their own object back; remote ones are wrapped in the
               // proxy.
               if (localInterface != null && localInterface instanceof UnusedAppRestrictionsCallback) {
                  callback = (UnusedAppRestrictionsCallback)localInterface;
               } else {
                  callback = new UnusedAppRestrictionsCallbackProxy(binder);
               }
            }

            this.setCallback(callback);
            // True tells Binder the transaction was handled; nothing is written to reply for this
            // call.
            return true;
         }
      } else {
         // INTERFACE_TRANSACTION asks which interface this binder implements. Its code lies
         // outside the checked range, so no header is enforced before the descriptor is written.
         reply.writeString("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
         return true;
      }
   }

   public UnusedAppRestrictionsStub() {
      // Registering the descriptor lets queryLocalInterface return this object to in-process
      // callers.
      this.attachInterface(this, "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}

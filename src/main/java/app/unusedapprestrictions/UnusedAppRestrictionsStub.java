package app.zallevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ZalleVioRestrictionsStub extends Binder implements ZalleVioRestrictionsService {
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      ZalleVioRestrictionsCallback callback = null;
      // Only codes 1 through IBinder.LAST_CALL_TRANSACTION (16777215) carry the descriptor header;
      // enforceInterface throws if it does not match.
      if (code >= 1 && code <= IBinder.LAST_CALL_TRANSACTION) {
         data.enforceInterface("androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportService");
      }

      if (code != IBinder.INTERFACE_TRANSACTION) {
         // Code 1 is the only method; every other code gets Binder's default handling.
         if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         } else {
            IBinder binder = data.readStrongBinder();
            // A null binder leaves callback null, and setCallback still runs with it.
            if (binder != null) {
               IInterface localInterface = binder.queryLocalInterface("androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportCallback");
               // In-process callers get their own object back; remote ones are wrapped in the
               // proxy.
               if (localInterface != null && localInterface instanceof ZalleVioRestrictionsCallback) {
                  callback = (ZalleVioRestrictionsCallback)localInterface;
               } else {
                  callback = new ZalleVioRestrictionsCallbackProxy(binder);
               }
            }

            this.setCallback(callback);
            return true;
         }
      } else {
         reply.writeString("androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportService");
         return true;
      }
   }

   public ZalleVioRestrictionsStub() {
      // Registering the descriptor lets queryLocalInterface return this object to in-process
      // callers.
      this.attachInterface(this, "androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportService");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}

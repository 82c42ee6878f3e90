package app.zallevio;

import android.os.IBinder;

/**
 * Wraps a callback binder that has no local object in this process.
 */
final class ZalleVioRestrictionsCallbackProxy implements ZalleVioRestrictionsCallback {
   private IBinder binder;

   ZalleVioRestrictionsCallbackProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}

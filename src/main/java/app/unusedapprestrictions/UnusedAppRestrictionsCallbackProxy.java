/*
 * Gives a remote callback binder the callback type so setCallback can take it; asBinder returns
 * the binder it was built with.
 */
package app.unusedapprestrictions;

import android.os.IBinder;

/**
 * Wraps a callback binder that has no local object in this process.
 */
final class UnusedAppRestrictionsCallbackProxy implements UnusedAppRestrictionsCallback {
   private IBinder binder;

   UnusedAppRestrictionsCallbackProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}

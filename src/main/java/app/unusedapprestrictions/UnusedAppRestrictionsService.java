/*
 * Declares the one call the stub dispatches from transaction code 1.
 */
package app.unusedapprestrictions;

import android.os.IInterface;

public interface UnusedAppRestrictionsService extends IInterface {
   /**
    * Receives null when the caller passed no binder.
    */
   void setCallback(UnusedAppRestrictionsCallback callback);
}

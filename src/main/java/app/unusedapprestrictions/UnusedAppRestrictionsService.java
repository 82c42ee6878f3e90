package app.zallevio;

import android.os.IInterface;

public interface ZalleVioRestrictionsService extends IInterface {
   /**
    * Receives null when the caller passed no binder.
    */
   void setCallback(ZalleVioRestrictionsCallback callback);
}

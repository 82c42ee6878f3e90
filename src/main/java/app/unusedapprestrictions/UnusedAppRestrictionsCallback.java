package app.unusedapprestrictions;

import android.os.IInterface;

/**
 * The callback the restrictions service is handed; the service only keeps it, so a binder is all
 * it needs (core 1.3.2 predates the library's own callback interface).
 */
public interface UnusedAppRestrictionsCallback extends IInterface {
}

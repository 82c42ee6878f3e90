// Stand-in for TastyToast (com.sdsmdg.tastytoast, not served): the call the app makes, shown as a
// plain Toast.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public final class TastyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static final int SUCCESS = 1;
    public static final int ERROR = 3;
    public static final int CONFUSING = 6;

    /** Shows msg for the given length; type (SUCCESS, ERROR, CONFUSING) only picked the toast's look. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        // Ignores type; the library shows each type's own animated icon layout.
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}

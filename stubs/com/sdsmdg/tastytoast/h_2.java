// Stand-in for TastyToast (com.sdsmdg.tastytoast, not served): the call the app makes, shown as a
// plain Toast.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public final class h_2 {
    /** Shows msg; type (1 success, 3 error, 6 confusing) only picked the toast's look. */
    public static Toast a(int type, Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}

/*
 * Runnable that shows a long toast warning that the app's code-shrinking configuration needs
 * changes. StartupCheckRunnable posts it to the main thread, where toasts can be shown.
 */
package com.appbrain.ads;

import android.content.Context;
import android.widget.Toast;

final class ProGuardWarningRunnable implements Runnable {
    final Context context;

    ProGuardWarningRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context,
                       "The AppBrain SDK requires changes to your ProGuard config!",
                       Toast.LENGTH_LONG)
             .show();
    }
}

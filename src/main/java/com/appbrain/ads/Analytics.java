/*
 * Owns the process-wide InterstitialController. The first time register sees an application, it
 * attaches to it a lifecycle listener built around a new ComebackTracker.
 */
package com.appbrain.ads;

import android.app.Application;
import android.content.Context;

/**
 * Holds the SDK's one InterstitialController and registers, once, the listener that follows the
 * app's activities for it.
 */
public final class Analytics {
    static final InterstitialController controller = new InterstitialController(0);
    /**
     * Holds the application registered last; a different application is registered again.
     */
    private static Application registeredOn;

    private Analytics() {
    }

    /** Called at each SDK start; registers once per application. */
    public static synchronized void register(Context context) {
        Application application = (Application) context.getApplicationContext();
        // The method lock keeps two concurrent starts from both passing this check.
        if (application == registeredOn) {
            return;
        }
        registeredOn = application;
        application.registerActivityLifecycleCallbacks(
                new InterstitialLifecycleListener(new ComebackTracker()));
    }
}

/*
 * Provides a one-shot handoff for a Bundle answer. setResult stores the value while holding the
 * lock on the AtomicReference and wakes a waiter. awaitBundle blocks on that same lock until a
 * result is marked received or the timeout passes. castFromBundle and awaitString pull the value
 * stored under key r out of the bundle.
 */
package app.measurement.service;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ResponseHolder extends BinderBase {
    /**
     * Set once a result arrives, even a null one, so a later awaitBundle returns without waiting.
     */
    private boolean received;
    private final AtomicReference response = new AtomicReference();

    public static final Object castFromBundle(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        // A missing or null entry gives null; a value of another type is logged and the
        // ClassCastException is rethrown to the caller.
        Object obj = bundle.get("r");
        if (obj != null) {
            try {
                return cls.cast(obj);
            } catch (ClassCastException e) {
                Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), obj.getClass().getCanonicalName()), e);
                throw e;
            }
        }
        return null;
    }

    public final Bundle awaitBundle(long timeoutMillis) {
        synchronized (this.response) {
            if (!this.received) {
                try {
                    // Waiting releases the lock so setResult can enter. A timeout of 0 waits with
                    // no limit. After a timeout the stored value, possibly still null, is
                    // returned.
                    this.response.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) this.response.get();
        }
    }

    public final void setResult(Bundle result) {
        synchronized (this.response) {
            try {
                this.response.set(result);
                this.received = true;
            } finally {
                this.response.notify();
            }
        }
    }

    public final String awaitString(long timeoutMillis) {
        // For example, a bundle whose r entry is the string abc yields abc, while a timeout with
        // no result or an interruption yields null.
        return (String) castFromBundle(awaitBundle(timeoutMillis), String.class);
    }
}

/*
 * Wraps a private AppEvent copy: each setter calls copyOnWrite first, so the frozen default
 * instance is never modified. It then delegates to AppEvent's static setter, which also marks the
 * field present.
 */
package config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for AppEvent (EventQueue.buildEvent).
 */
public final class AppEventBuilder extends GeneratedMessageLite.Builder {
    private AppEventBuilder() {
        super(AppEvent.defaultInstance);
    }

    /**
     * Lets AppEvent's builder case create builders even though the no-argument constructor is
     * private; the int is ignored.
     */
    AppEventBuilder(int i) {
        this();
    }

    public final void setName(String name) {
        copyOnWrite();
        AppEvent.setName((AppEvent) this.instance, name);
    }

    public final void setType(int type) {
        copyOnWrite();
        AppEvent.setType((AppEvent) this.instance, type);
    }

    public final void setElapsedTime(long elapsedTime) {
        copyOnWrite();
        AppEvent.setElapsedTime((AppEvent) this.instance, elapsedTime);
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        AppEvent.setTimestamp((AppEvent) this.instance, timestamp);
    }

    public final void setLabel(String label) {
        copyOnWrite();
        AppEvent.setLabel((AppEvent) this.instance, label);
    }

    public final void setValue(String value) {
        copyOnWrite();
        AppEvent.setValue((AppEvent) this.instance, value);
    }

    /** An "installed" event's value is the app's first install time, kept beside the text value. */
    public final void setValue(Long installTime) {
        copyOnWrite();
        AppEvent.setInstallTime((AppEvent) this.instance, installTime);
    }

    /**
     * Takes no argument and always stores true, which also marks field 7 present.
     */
    public final void setFlag() {
        copyOnWrite();
        AppEvent.setFlag((AppEvent) this.instance, true);
    }
}

/*
 * Lets callers fill a Body one field at a time, and copyOnWrite gives the builder its own copy
 * before each write, so a Body already built from it keeps its values.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Starts from Body.DEFAULT_INSTANCE; each setter calls copyOnWrite, then the matching static Body
 * setter on this.instance.
 */
public final class BodyBuilder extends GeneratedMessageLite.Builder {
    private BodyBuilder() {
        super(Body.DEFAULT_INSTANCE);
    }

    /**
     * The int is ignored; this constructor only gives the package a way to reach the private one.
     */
    BodyBuilder(int i) {
        this();
    }

    public final void setTimestamp(long j) {
        copyOnWrite();
        Body.setTimestamp((Body) this.instance, j);
    }

    public final void setCount(int i) {
        copyOnWrite();
        Body.setCount((Body) this.instance, i);
    }

    public final void setName(String str) {
        copyOnWrite();
        Body.setName((Body) this.instance, str);
    }

    public final void setTag(String str) {
        copyOnWrite();
        Body.setTag((Body) this.instance, str);
    }

    public final void setLevel(int i) {
        copyOnWrite();
        Body.setLevel((Body) this.instance, i);
    }
}

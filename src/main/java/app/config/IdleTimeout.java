package app.config;

import java.io.IOException;

import z1.b1_2;
import z1.h1_2;
import z1.j1_2;

/**
 * Message with one optional long, timeoutMillis. Bit 1 of bitField0 marks it present, and c()
 * writes it as field 1 only when that bit is set.
 */
public final class IdleTimeout extends z1.u0_2 implements h1_2 {
    private static volatile z1.l0_2 PARSER;
    long timeoutMillis;
    int bitField0;
    static final IdleTimeout defaultInstance = new IdleTimeout();

    private IdleTimeout() {
    }

    static {
        defaultInstance.x();
    }

    /**
     * Sets field 1 to 300000 ms (300 s) and marks it present, so c() and a() include it.
     */
    static void access$000(IdleTimeout idleTimeout) {
        idleTimeout.bitField0 |= 1;
        idleTimeout.timeoutMillis = 300000L;
    }

    public static IdleTimeoutBuilder newBuilder() {
        return (IdleTimeoutBuilder) defaultInstance.y();
    }

    public static IdleTimeout getDefaultInstance() {
        return defaultInstance;
    }

    public static j1_2 parser() {
        return defaultInstance.w();
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    protected final Object k(z1.s0_2 method, Object arg0, Object arg1) {
        switch (DynamicSwitchMap.$SwitchMap$z1$s0_2[method.ordinal()]) {
            case 1:
                return new IdleTimeout();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new IdleTimeoutBuilder(0);
            case 5:
                z1.t0_2 visitor = (z1.t0_2) arg0;
                IdleTimeout idleTimeout = (IdleTimeout) arg1;
                // Both sides' presence flags go to the visitor with their values, so an unset
                // field can be told apart from an explicit 0.
                boolean hasThis = (this.bitField0 & 1) == 1;
                long thisValue = this.timeoutMillis;
                boolean hasOther = (idleTimeout.bitField0 & 1) == 1;
                long otherValue = idleTimeout.timeoutMillis;
                this.timeoutMillis = visitor.f(hasThis, thisValue, hasOther, otherValue);
                if (visitor == z1.r0.a) {
                    this.bitField0 |= idleTimeout.bitField0;
                }
                return this;
            case 6:
                z1.z input = (z1.z) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.a();
                            // A tag of 0 ends the input. Tag 8 carries field 1, the number c()
                            // writes. Any other tag goes to u(), and a false result also stops the
                            // loop.
                            if (tag != 0) {
                                if (tag != 8) {
                                    if (!u(tag, input)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 1;
                                    this.timeoutMillis = input.j();
                                }
                            } else {
                                done = true;
                            }
                        } catch (b1_2 e) {
                            e.b(this);
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e2) {
                        // The IOException is rewrapped as b1_2 bound to this partly read message.
                        // Both failure paths leave as RuntimeException, so this branch throws no
                        // checked exception.
                        b1_2 parseException = new b1_2(e2.getMessage());
                        parseException.b(this);
                        throw new RuntimeException(parseException);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (IdleTimeout.class) {
                        if (PARSER == null) {
                            PARSER = new z1.l0_2(defaultInstance);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public final void c(z1.d0_2 output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.e(1, this.timeoutMillis);
        }
        this.u.f(output);
    }

    @Override
    public final int a() {
        int size;
        // A cached size other than -1 is returned as is, with no recount.
        int memoized = this.v;
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            size = z1.d0_2.u(1, this.timeoutMillis) + 0;
        } else {
            size = 0;
        }
        int total = size + this.u.j();
        this.v = total;
        return total;
    }
}

package app.config;

import java.io.IOException;

import z1.b1_2;
import z1.h1_2;
import z1.j1_2;

/**
 * Two optional strings (fields 1 and 2) and a boolean at field 4, with presence bits 1, 2 and 4.
 * No field 3 is read or written here.
 */
public final class EventItem extends z1.u0_2 implements h1_2 {
    private static volatile z1.l0_2 PARSER;
    private int bitField0;
    private String title_;
    private String body_;
    private boolean active_;
    static final EventItem defaultInstance = new EventItem();

    /**
     * Strings start empty, not null, so the getters never return null for an unset field.
     */
    private EventItem() {
        this.title_ = "";
        this.body_ = "";
    }

    static {
        defaultInstance.x();
    }

    public static j1_2 parser() {
        return defaultInstance.w();
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getBody() {
        return this.body_;
    }

    public final boolean hasActive() {
        return (this.bitField0 & 4) == 4;
    }

    public final boolean isActive() {
        return this.active_;
    }

    @Override
    protected final Object k(z1.s0_2 method, Object arg0, Object arg1) {
        switch (EventSwitchMap.$SwitchMap$z1$s0_2[method.ordinal()]) {
            case 1:
                return new EventItem();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new EventItemBuilder(0);
            case 5:
                z1.t0_2 visitor = (z1.t0_2) arg0;
                EventItem other = (EventItem) arg1;
                // Each field goes to the visitor with both presence flags, so an unset field is
                // not mistaken for an empty string or false.
                this.title_ = visitor.n((this.bitField0 & 1) == 1, this.title_, (other.bitField0 & 1) == 1, other.title_);
                this.body_ = visitor.n((this.bitField0 & 2) == 2, this.body_, (other.bitField0 & 2) == 2, other.body_);
                this.active_ = visitor.j(hasActive(), this.active_, other.hasActive(), other.active_);
                if (visitor == z1.r0.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                z1.z input = (z1.z) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 10 carries field 1, 18 carries field 2, and 32 carries field 4.
                            // Any other tag, field 3 included, goes to u().
                            int tag = input.a();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // The string is read before the bit is set, so a failed read
                                    // leaves presence unchanged.
                                    String title = input.s();
                                    this.bitField0 |= 1;
                                    this.title_ = title;
                                } else if (tag == 18) {
                                    String body = input.s();
                                    this.bitField0 |= 2;
                                    this.body_ = body;
                                } else if (tag == 32) {
                                    this.bitField0 |= 4;
                                    this.active_ = input.r();
                                } else if (!u(tag, input)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (b1_2 e) {
                            e.b(this);
                            throw new RuntimeException(e);
                        }
                    } catch (IOException e2) {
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
                    synchronized (EventItem.class) {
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
            output.l(1, this.title_);
        }
        if ((this.bitField0 & 2) == 2) {
            output.l(2, this.body_);
        }
        if ((this.bitField0 & 4) == 4) {
            output.h(4, this.active_);
        }
        this.u.f(output);
    }

    @Override
    public final int a() {
        int size;
        int memoized = this.v;
        // A cached size other than -1 is returned without recounting.
        if (memoized != -1) {
            return memoized;
        }
        if ((this.bitField0 & 1) == 1) {
            size = z1.d0_2.m(1, this.title_) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += z1.d0_2.m(2, this.body_);
        }
        if ((this.bitField0 & 4) == 4) {
            size += z1.d0_2.B(4);
        }
        int total = size + this.u.j();
        this.v = total;
        return total;
    }
}

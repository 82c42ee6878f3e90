package app.config;

import java.io.IOException;

import z1.b1_2;
import z1.g1_2;
import z1.h1_2;
import z1.j1_2;
import z1.z0_2;

/**
 * Two repeated EventItem lists (fields 1 and 2) and three optional booleans (fields 3–5). Bits 1,
 * 2 and 4 of bitField0 mark the booleans present. Muted has no has-accessor, so its bit 4 is
 * tested inline.
 */
public final class EventBatch extends z1.u0_2 implements h1_2 {
    private static volatile z1.l0_2 PARSER;
    private int bitField0;
    private boolean enabled_;
    private boolean archived_;
    private boolean muted_;
    private z0_2 events_ = z1.u0_2.B();
    private z0_2 pendingEvents_ = z1.u0_2.B();
    static final EventBatch defaultInstance = new EventBatch();

    private EventBatch() {
    }

    static {
        defaultInstance.x();
    }

    public static EventBatch getDefaultInstance() {
        return defaultInstance;
    }

    public static j1_2 parser() {
        return defaultInstance.w();
    }

    public final z0_2 getEvents() {
        return this.events_;
    }

    public final int getEventsCount() {
        return this.events_.size();
    }

    public final z0_2 getPendingEvents() {
        return this.pendingEvents_;
    }

    public final int getPendingEventsCount() {
        return this.pendingEvents_.size();
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 1) == 1;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasArchived() {
        return (this.bitField0 & 2) == 2;
    }

    public final boolean getArchived() {
        return this.archived_;
    }

    public final boolean getMuted() {
        return this.muted_;
    }

    @Override
    protected final Object k(z1.s0_2 method, Object arg0, Object arg1) {
        switch (EventSwitchMap.$SwitchMap$z1$s0_2[method.ordinal()]) {
            case 1:
                return new EventBatch();
            case 2:
                return defaultInstance;
            case 3:
                this.events_.e();
                this.pendingEvents_.e();
                return null;
            case 4:
                return new EventBatchBuilder(0);
            case 5:
                z1.t0_2 visitor = (z1.t0_2) arg0;
                EventBatch other = (EventBatch) arg1;
                // Lists go to i() without presence flags, since a repeated field has none. The
                // booleans go to j() with both sides' flags.
                this.events_ = visitor.i(this.events_, other.events_);
                this.pendingEvents_ = visitor.i(this.pendingEvents_, other.pendingEvents_);
                this.enabled_ = visitor.j(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                this.archived_ = visitor.j(hasArchived(), this.archived_, other.hasArchived(), other.archived_);
                this.muted_ = visitor.j((this.bitField0 & 4) == 4, this.muted_, (other.bitField0 & 4) == 4, other.muted_);
                // Presence bits are OR'd only for this visitor, so a field set on either side
                // stays set after the merge.
                if (visitor == z1.r0.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                z1.z input = (z1.z) arg0;
                z1.f0_2 extensionRegistry = (z1.f0_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.a();
                            if (tag != 0) {
                                // Each list tag appends one item. A list of n items therefore
                                // arrives as n separate tags, and the items keep their order.
                                if (tag == 10) {
                                    // Keep this check ahead of add(). The item is added to
                                    // whatever list the field holds after the possible r() swap.
                                    if (!this.events_.d()) {
                                        this.events_ = z1.u0_2.r(this.events_);
                                    }
                                    this.events_.add((EventItem) input.d(EventItem.parser(), extensionRegistry));
                                } else if (tag == 18) {
                                    if (!this.pendingEvents_.d()) {
                                        this.pendingEvents_ = z1.u0_2.r(this.pendingEvents_);
                                    }
                                    this.pendingEvents_.add((EventItem) input.d(EventItem.parser(), extensionRegistry));
                                } else if (tag == 24) {
                                    this.bitField0 |= 1;
                                    this.enabled_ = input.r();
                                } else if (tag == 32) {
                                    this.bitField0 |= 2;
                                    this.archived_ = input.r();
                                } else if (tag == 40) {
                                    this.bitField0 |= 4;
                                    this.muted_ = input.r();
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
                    synchronized (EventBatch.class) {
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
        // Each item is written as its own field 1 or 2 entry. Lists go first, then the set
        // booleans, then u's bytes. This mirrors the field numbers case 6 reads.
        for (int i = 0; i < this.events_.size(); i++) {
            output.g(1, (g1_2) this.events_.get(i));
        }
        for (int i2 = 0; i2 < this.pendingEvents_.size(); i2++) {
            output.g(2, (g1_2) this.pendingEvents_.get(i2));
        }
        if ((this.bitField0 & 1) == 1) {
            output.h(3, this.enabled_);
        }
        if ((this.bitField0 & 2) == 2) {
            output.h(4, this.archived_);
        }
        if ((this.bitField0 & 4) == 4) {
            output.h(5, this.muted_);
        }
        this.u.f(output);
    }

    @Override
    public final int a() {
        // A cached size other than -1 is returned at once.
        int memoized = this.v;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i3 = 0; i3 < this.events_.size(); i3++) {
            size += z1.d0_2.o(1, (g1_2) this.events_.get(i3));
        }
        for (int i4 = 0; i4 < this.pendingEvents_.size(); i4++) {
            size += z1.d0_2.o(2, (g1_2) this.pendingEvents_.get(i4));
        }
        if ((this.bitField0 & 1) == 1) {
            // A boolean adds only B(n), with no part that depends on its value, so true and false
            // cost the same size.
            size += z1.d0_2.B(3);
        }
        if ((this.bitField0 & 2) == 2) {
            size += z1.d0_2.B(4);
        }
        if ((this.bitField0 & 4) == 4) {
            size += z1.d0_2.B(5);
        }
        int total = size + this.u.j();
        this.v = total;
        return total;
    }
}

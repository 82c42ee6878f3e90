/*
 * Builds Message instances by editing a working copy held in the inherited instance field,
 * starting from Message.DEFAULT_INSTANCE. Each setter first calls copyOnWrite so that a message
 * already built is not altered. It then sets the value and its presence bit together, and each
 * clear resets both.
 */
package data.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;


public final class MessageBuilder extends GeneratedMessageLite.Builder {
    /**
     * Package-private entry point used by the builder case of Message; the int argument is not
     * used.
     */
    MessageBuilder(int ignored) {
        this();
    }

    public final boolean hasTimestamp() {
        return ((Message) this.instance).hasTimestamp();
    }

    public final void setData(ByteString value) {
        copyOnWrite();
        Message message = (Message) this.instance;
        message.bitField |= 4;
        message.payload = value;
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        Message message = (Message) this.instance;
        message.bitField |= 16;
        message.timestamp = value;
    }

    public final void clearTimestamp() {
        copyOnWrite();
        Message message = (Message) this.instance;
        // -17 is ~16, so only the timestamp bit is cleared.
        message.bitField &= -17;
        message.timestamp = 0;
    }

    public final boolean hasMode() {
        return ((Message) this.instance).hasMode();
    }

    // Zero is rejected; any other value stores mode 1.
    public final void setMode(int value) {
        copyOnWrite();
        Message message = (Message) this.instance;
        if (value != 0) {
            message.bitField |= 32;
            message.mode = 1;
            return;
        }
        // throw null raises a NullPointerException, so a zero value fails after copyOnWrite but
        // before any field changes.
        throw null;
    }

    public final void clearMode() {
        copyOnWrite();
        Message message = (Message) this.instance;
        // -33 is ~32, and mode goes back to its default of 1.
        message.bitField &= -33;
        message.mode = 1;
    }

    public final void setName(String value) {
        copyOnWrite();
        Message message = (Message) this.instance;
        // Throws NullPointerException for a null name before the bit or the field is set.
        value.getClass();
        message.bitField |= 2;
        message.name = value;
    }

    private MessageBuilder() {
        super(Message.DEFAULT_INSTANCE);
    }
}

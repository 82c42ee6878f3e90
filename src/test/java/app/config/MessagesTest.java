/*
 * Checks that the SDK's message classes write and parse through the protobuf-lite runtime: scalar
 * fields round-trip and merge, nested, oneof and repeated fields read back, unknown fields are
 * kept byte for byte, and truncated input throws InvalidProtocolBufferException. Inputs that the
 * builders cannot express are assembled by hand with CodedOutputStream through field, which writes
 * one length-delimited field, and concat, which joins two byte arrays.
 */
package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.settings.Batch;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** The SDK's messages written and read through the protobuf-lite 3.0.1 runtime. */
public class MessagesTest {

    @Test
    public void scalarsRoundTripAndMergeKeepsFieldsTheOtherLacks() throws Exception {
        DetailMessageBuilder builder = DetailMessage.newBuilder();
        builder.setCount(3);
        builder.setTimestamp(1234567890123L);
        builder.setName("pkg");
        DetailMessage read = (DetailMessage) DetailMessage.parser().parseFrom(builder.build().toByteArray());
        assertEquals(3, read.getCount());
        assertEquals(1234567890123L, read.getTimestamp());
        assertEquals("pkg", read.getName());

        DetailMessageBuilder other = DetailMessage.newBuilder();
        other.setLabel("as=1");
        // The merge keeps read's count because other never set it, and takes the label from other.
        DetailMessage merged = (DetailMessage) read.toBuilder().mergeFrom(other.build()).build();
        assertEquals(3, merged.getCount());
        assertEquals("as=1", merged.getLabel());
    }

    @Test
    public void oneOfNestedAndRepeatedFieldsRoundTrip() throws Exception {
        // The default "user comeback" rule, built the way InterstitialController builds it.
        EventRuleBuilder rule = EventRule.newBuilder();
        IdleTimeoutBuilder idleTimeout = IdleTimeout.newBuilder();
        idleTimeout.withDefaultTimeout();
        rule.setIdleTimeout(idleTimeout);
        rule.withDefaultMode();
        rule.withDefaultWeight();
        rule.withDefaultLabel();
        ActionBuilder action = Action.newBuilder();
        action.setInterval(60000L);
        action.setProbability(0.5);
        // The start action is appended as a raw field 3 after the rule's own bytes; the read below
        // must find it through getStartAction.
        byte[] ruleBytes = concat(rule.build().toByteArray(), field(3, action.build().toByteArray()));

        // The same rule bytes appear twice as field 1, so the repeated list must hold two entries;
        // the second one is inspected.
        RuleSet rules = RuleSet.parseFrom(concat(field(1, ruleBytes), field(1, ruleBytes)));
        assertEquals(2, rules.getRules().size());
        EventRule read = (EventRule) rules.getRules().get(1);
        // These are the builder defaults: withDefaultTimeout gives 300000 ms, and mode 1, weight
        // 1.0 and the label come from the other withDefault calls.
        assertEquals(300000L, read.getIdleTimeout().getTimeoutMillis());
        assertEquals(1, read.getMode());
        assertEquals(1.0, read.getWeight(), 0);
        assertEquals("event_user_comeback", read.getLabel());
        assertEquals(60000L, read.getStartAction().getMinInterval());
        assertEquals(0.5, read.getStartAction().getProbability(), 0);
        // The end action was never written, so hasEndAction reports false rather than an empty
        // default message.
        assertFalse(read.hasEndAction());

        // Batch: repeated messages and packed floats, written back one float per tag.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Two empty items go in as field 2 and the weights as one packed field 3; the test expects
        // the second weight to read back as 2.0.
        out.writeByteArray(2, new byte[0]);
        out.writeByteArray(2, new byte[0]);
        out.writeByteArray(3, new byte[] {0, 0, (byte) 0x80, 0x3f, 0, 0, 0, 0x40});
        out.flush();
        Batch batch = Batch.parseFrom(bytes.toByteArray());
        assertEquals(2, batch.getItemsCount());
        assertEquals(2.0f, batch.getWeight(1), 0);
        // Equality after writing and parsing again shows the weights survive the change from
        // packed input to one value per tag.
        assertEquals(batch, Batch.parseFrom(batch.toByteArray()));
    }

    @Test
    public void unknownFieldsSurvive() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "key");
        out.writeInt64(3, 42L);
        // Fields 3 and 9 come after the title; identical bytes on output show the parser dropped
        // and reordered nothing it read.
        out.writeBytes(9, ByteString.copyFromUtf8("later"));
        out.flush();
        EventItem item = (EventItem) EventItem.parser().parseFrom(bytes.toByteArray());
        assertEquals("key", item.getTitle());
        assertArrayEquals(bytes.toByteArray(), item.toByteArray());
    }

    @Test
    public void brokenInputRaisesInvalidProtocolBufferException() {
        // Three bytes whose declared contents end early; both parsers must reject them with the
        // checked exception, and the first must give a non-empty message.
        byte[] truncated = {0x0a, 0x05, 0x08};
        try {
            RuleSet.parseFrom(truncated);
            fail();
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().length() > 0);
        }
        try {
            Batch.parseFrom(truncated);
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    private static byte[] field(int number, byte[] message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeByteArray(number, message);
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }
}

/*
 * Builds rule sets as raw protobuf bytes and checks ActivityMatcher against them. It also checks
 * MinDurationCondition against an EventRule that has the default idle timeout, and drives
 * InterstitialTiming through the SDK's preference stores. The timing test calls
 * AppBrainInitializer.init before it touches AppBrainPrefs. It rewrites last_offer_time between
 * calls so that each show starts from a known previous time.
 */
package com.appbrain.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.config.EventRule;
import app.config.RuleSet;
import app.core2.AppBrainInitializer;
import app.core2.AppBrainPrefs;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules beneath the interstitial: which rule matches an activity, the idle time, interval and probability. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {

  @Test
  public void activityRulesMatchClassNamesAsPatternsAndFlag() throws IOException {
    // The built activity is a plain android.app.Activity, so its class name is what the three
    // patterns are tried against.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    RuleSet rules = RuleSet.parseFrom(ruleSet(
        rule("android\\.app\\..*", false), rule("android.app.Activity", true), rule("com\\..*", false)));
    // Rule 0 matches through its regex. Rule 1 names the class exactly but is flagged, and it
    // matches only when the matcher is built with true. Rule 2 is a com. pattern that the
    // android.app class never fits.
    assertTrue(new ActivityMatcher(activity, false).matches(rules.getRules(0)));
    assertFalse(new ActivityMatcher(activity, false).matches(rules.getRules(1)));
    assertTrue(new ActivityMatcher(activity, true).matches(rules.getRules(1)));
    assertFalse(new ActivityMatcher(activity, false).matches(rules.getRules(2)));
  }

  @Test
  public void comebackNeedsTheIdleTimeOfTheRule() {
    app.config.EventRuleBuilder builder = EventRule.newBuilder();
    app.config.IdleTimeoutBuilder idle = app.config.IdleTimeout.newBuilder();
    idle.withDefaultTimeout();
    builder.setIdleTimeout(idle);
    EventRule fiveMinutes = (EventRule) builder.build();
    // The threshold sits exactly at 300,000 ms: 299,999 fails and 300,000 passes, so the idle time
    // counts inclusively.
    assertFalse(new MinDurationCondition(299_999).matches(fiveMinutes));
    assertTrue(new MinDurationCondition(300_000).matches(fiveMinutes));
  }

  @Test
  public void showsKeepTheIntervalAndProbabilitySettings() {
    // Android grants INTERNET at install; the SDK's startup check asks for it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
    AppBrainInitializer.init(RuntimeEnvironment.getApplication());
    InterstitialTiming timing = new InterstitialTiming();
    // The interval setting is stored as a string in the int prefs. A last_offer_time of 0 puts the
    // previous show far enough back for the first call to succeed.
    AppBrainPrefs.getInstance().getIntPrefs().edit().putString("offerwall", "60").commit();
    AppBrainPrefs.getInstance().getSdkPrefs().edit().putLong("last_offer_time", 0).commit();
    assertTrue(timing.recordOfferShown(InterstitialTiming.offerwallPolicy(), System.currentTimeMillis()));
    // Called again at once, the show falls inside the interval just recorded and is refused.
    assertFalse(timing.recordOfferShown(InterstitialTiming.offerwallPolicy(), System.currentTimeMillis()));
    // Resetting last_offer_time again removes the interval as a reason, so the refusal below comes
    // from intshsam alone: "0" gives a probability of 0.0.
    AppBrainPrefs.getInstance().getSdkPrefs().edit().putLong("last_offer_time", 0).commit();
    AppBrainPrefs.getInstance().getIntPrefs().edit().putString("intshsam", "0").commit();
    assertEquals(0.0, InterstitialTiming.offerwallPolicy().getProbability(), 0);
    assertFalse(timing.recordOfferShown(InterstitialTiming.offerwallPolicy(), System.currentTimeMillis()));
  }

  /** An activity-started rule (mode 2) whose target is the class name pattern. */
  private static byte[] rule(String classPattern, boolean flagged) throws IOException {
    // The target is its own message, with the class pattern in field 1 and the flag in field 2.
    ByteArrayOutputStream target = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(target);
    out.writeString(1, classPattern);
    out.writeBool(2, flagged);
    // CodedOutputStream buffers its output, so each stream is flushed before its bytes are read
    // out.
    out.flush();
    ByteArrayOutputStream rule = new ByteArrayOutputStream();
    out = CodedOutputStream.newInstance(rule);
    out.writeEnum(1, 2);
    // The encoded target goes into field 7 as length-delimited bytes, which a parser reads as an
    // embedded message.
    out.writeBytes(7, ByteString.copyFrom(target.toByteArray()));
    out.flush();
    return rule.toByteArray();
  }

  /**
   * Writes each rule as another occurrence of repeated field 1, so RuleSet.getRules(i) returns
   * them in argument order.
   */
  private static byte[] ruleSet(byte[]... rules) throws IOException {
    ByteArrayOutputStream set = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(set);
    for (byte[] rule : rules) {
      out.writeBytes(1, ByteString.copyFrom(rule));
    }
    out.flush();
    return set.toByteArray();
  }
}

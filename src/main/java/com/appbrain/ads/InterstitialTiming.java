package com.appbrain.ads;

import android.content.SharedPreferences;

import app.config.Action;
import app.config.ActionBuilder;
import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;

public final class InterstitialTiming {
  InterstitialTiming() {
  }

  /**
   * The interval setting is in seconds and becomes milliseconds. The offerwall default of 86400 s
   * gives 86,400,000 ms. Probability defaults to 1.0.
   */
  private static Action buildPolicy(int defaultSeconds, String key, String prefsKey) {
    long waitTime =
        Prefs.getIntSetting(defaultSeconds, key) * 1000L;
    double probability = Prefs.getDoubleSetting(prefsKey, 1.0);
    ActionBuilder policyBuilder = Action.newBuilder();
    policyBuilder.setInterval(waitTime);
    policyBuilder.setProbability(probability);
    return (Action) policyBuilder.build();
  }

  /**
   * Returns whether an interstitial can be shown according to its given action interval policy.
   *
   * @param action The action interval policy
   */
  public static boolean isIntloadAllowed(Action action) {
    return checkTiming("last_intload_time", action);
  }

  /**
   * Checks run in order: ads must be ready, then dialogs must be allowed. A null action then means
   * no interval or probability limit.
   */
  private static boolean checkTiming(String lastTimeKey, Action action) {
    if (!AdsState.getInstance().isReady()) {
      return false;
    }
    if (!DialogUtils.isDialogAllowed()) {
      return false;
    }
    if (action == null) {
      return true;
    }
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    long lastTime = prefs.getLong(lastTimeKey, 0);
    long now = System.currentTimeMillis();
    // A stored time in the future clears the timestamp and lets the check go on. Otherwise a clock
    // set back would block offers until it caught up.
    if (lastTime > now) {
      // Reset in case of wrong system time past.
      SharedPreferences.Editor edit = prefs.edit();
      edit.putLong(lastTimeKey, 0);
      AppBrainPrefs.commitEditor(edit);
    } else if (lastTime > now - action.getMinInterval()) {
      // Not enough time since the last offer
      return false;
    }

    // Random gate: probability 1.0 always passes and 0 never does.
    return Math.random() < action.getProbability();
  }

  /**
   * Returns the action interval policy for intload.
   */
  public static Action intloadPolicy() {
    return buildPolicy(0, "intldint", "intldsam");
  }

  /**
   * Returns the action interval policy for the offerwall.
   */
  public static Action offerwallPolicy() {
    return buildPolicy(86400, "offerwall", "intshsam");
  }

  /**
   * Records that an offer was shown at the given time and returns whether that was allowed, i.e.
   * whether the last offer is long enough in the past.
   */
  final synchronized boolean recordOfferShown(Action action, long now) {
    boolean shown = checkTiming("last_offer_time", action);

    // On success both timestamps are written. last_intload_time takes the passed time, while
    // last_offer_time takes the current clock.
    if (shown) {
      PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
      SharedPreferences.Editor edit = prefs.edit();
      edit.putLong("last_intload_time", now);
      edit.putLong("last_offer_time", System.currentTimeMillis());
      AppBrainPrefs.commitEditor(edit);
    }
    return shown;
  }
}

package app.core2;

import com.appbrain.ads.HashUtil;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import util.StateUtil;

/**
 * This class inits the experiment system and lets callers access the current experiment.
 */
public final class Experiments {
  private static CountDownLatch initLatch = new CountDownLatch(1);
  private static long experimentBits;
  private static long[] experimentValues;

  /**
   * Sets up the experiment system and releases the latch when done.
   */
  static void init(PrefsStore sdkPrefs, String packageName) {
    // The bits are made once per install and persisted, so buckets stay the same across launches.
    if (!sdkPrefs.hasExpBits()) {
      // Need to create a new value.
      String longEnough = packageName + Long
          .toHexString(new SecureRandom().nextLong());
      experimentBits = HashUtil.hashToLong(longEnough);
      synchronized (sdkPrefs) {
        // The map write is guarded by sdkPrefs. Bumping the version before scheduling the write
        // lets the store see a change.
        sdkPrefs.longs.put("expbits", experimentBits);
      }
      sdkPrefs.version.incrementAndGet();
      sdkPrefs.edit().apply();
    } else {
      experimentBits = sdkPrefs.getLong("expbits", -1);
    }
    // Entries for flags that are not supported stay 0.
    experimentValues = new long[ExperimentFlags.values().length];
    String longEnough = Long.toHexString(experimentBits);
    for (int i = 0; i < experimentValues.length; i++) {
      int id = ExperimentFlags.values()[i];
      if (ExperimentFlags.isSupported(id)) {
        // The seed uses the array index i, not the flag id, so reordering values() changes every
        // bucket.
        experimentValues[i] = HashUtil.hashToLong(longEnough + Integer.toString(i));
      }
    }
    // Released only after experimentValues is filled, so waiters see complete data.
    initLatch.countDown();
  }

  /**
   * Returns one of 2 buckets for the currently running experiment. The number will be stable for
   * this app on this device in a given experiment.
   */
  public static int getBucket() {
    // Does not wait on the latch, so init() must have run first.
    long experimentValue =
        experimentValues[StateUtil.ordinal(8)];
    // Long.MIN_VALUE stays negative after negation, but MIN_VALUE % 2 is 0, so the result is
    // always 0 or 1.
    if (experimentValue < 0) {
      experimentValue = -experimentValue;
    }
    return (int) (experimentValue % 2);
  }

  /**
   * Waits up to 5 seconds for the initialization to finish by waiting on the internal latch, then
   * returns the experiment bits.
   */
  public static long awaitExperimentBits() {
    try {
      if (initLatch.await(5, TimeUnit.SECONDS)) {
        return experimentBits;
      }
    } catch (InterruptedException e) {
      // Just use the default.
    }
    // After a timeout or interrupt this returns whatever experimentBits holds, which is 0 before
    // init() sets it.
    Logger.warn("Experiments not inited after 5s or interrupted!");
    return experimentBits;
  }
}

/*
 * Tracks packages in a preference-backed map and reports their progress as queued events. addEntry
 * starts a record with count 0 and the current time. processEntries, run repeatedly, moves a
 * record to count 1 once a value for the package appears, then to 2 if that value later
 * disappears, and drops it after 26 hours. It returns the delay in milliseconds before the next
 * pass is needed, or -1 when nothing is pending.
 */
package com.appbrain.ads;

import android.text.TextUtils;

import app.config.DetailMessage;
import app.config.DetailMessageBuilder;
import config.AppEventBuilder;
import app.core2.MainThread;
import app.core2.PackageUtil;

import java.util.HashSet;
import java.util.Map;

final class EventScheduler {
  /**
   * Maps from package name to details about that package.
   */
  private final Map cache;

  EventScheduler() {
    this.cache = new PreferenceBackedMap(DetailMessage.parser());
  }

  final long processEntries() {
    Map<String, DetailMessage> cache = this.cache;
    cache.size();
    long now = System.currentTimeMillis();
    long earliestTime = Long.MAX_VALUE;
    // Iterates over a copy because the loop puts and removes map entries.
    for (Map.Entry<String, DetailMessage> entry : new HashSet<>(cache.entrySet())) {
      String packageName = entry.getKey();
      DetailMessage details = entry.getValue();
      long timeDiff = now - details.getTimestamp();
      // A timestamp in the future is reset to now so ages are measured from this pass.
      if (timeDiff < 0) {
        // Reset entry time.
        DetailMessageBuilder builder = (DetailMessageBuilder) details.toBuilder();
        builder.setTimestamp(now);
        details = (DetailMessage) builder.build();
        cache.put(packageName, details);
        timeDiff = 0;
      }
      int count = details.getCount();
      LazyLongValue packageValue = new LazyLongValue(packageName);
      // Count 0 with a value present: report event type 2 with that value once, and advance to
      // count 1 so it is not repeated.
      if (count == 0 && LazyLongValue.hasValue(packageValue)) {
        String eventValues = formatEventValues(details.getTimestamp(), timeDiff);
        AppEventBuilder activity =
            EventQueue.buildEvent(packageName, 2,
                details.getName(), eventValues);
        activity.setValue(LazyLongValue.getValue(packageValue));
        EventQueue.getInstance().enqueue(activity);
        DetailMessageBuilder builder = (DetailMessageBuilder) details.toBuilder();
        builder.setCount(1);
        details = (DetailMessage) builder.build();
        cache.put(packageName, details);
        Prefs.markOwInstall();
        // Launch the package if requested.
        String as = AdClickHelper.getParam(details.getLabel(), "as");
        if (TextUtils.equals(as, "1")) {
          // Both settings are in seconds. Example: with a 60 s minimum and an entry 20 s old the
          // launch is posted 40000 ms later; at 90 s old it happens at once; past the maximum it
          // is skipped.
          long maxDelay = Prefs.getIntSetting(900, "asmd") * 1000L;
          long minDelay = Prefs.getIntSetting(60, "asmind") * 1000L;
          if (timeDiff < maxDelay) {
            String packageToLaunch = packageName;
            long timeToLaunch = minDelay - timeDiff;
            if (timeToLaunch <= 0) {
              // Directly launch now.
              PackageUtil.launchApp(packageToLaunch);
            } else {
              MainThread.postToMainDelayed(
                  new LogRunnable(packageToLaunch), timeToLaunch);
            }
          }
        }
      } else if (count == 1 && !LazyLongValue.hasValue(packageValue)) {
        String eventValues = formatEventValues(details.getTimestamp(), timeDiff);
        EventQueue.getInstance().addEvent(packageName, 3, details.getName(), eventValues, false);
        DetailMessageBuilder builder = (DetailMessageBuilder) details.toBuilder();
        builder.setCount(2);
        details = (DetailMessage) builder.build();
        cache.put(packageName, details);
      }
      // Check more often while the entry is young.
      long nextTime = 300000L;
      if (timeDiff < 300000L) {
        nextTime = 30000L;
      } else if (timeDiff < 900000L) {
        nextTime = 120000L;
      } else if (timeDiff >= 3600000L) {
        if (timeDiff < 93600000L) {
          nextTime = 1800000L;
        } else {
          String eventValues = formatEventValues(details.getTimestamp(), timeDiff);
          EventQueue.getInstance().addEvent(packageName, 4, details.getName(), eventValues,
              LazyLongValue.hasValue(packageValue));
          cache.remove(packageName);
          nextTime = Long.MAX_VALUE;
        }
      }
      earliestTime = Math.min(earliestTime, nextTime);
    }
    if (earliestTime != Long.MAX_VALUE) {
      Long.toString(earliestTime);
    }
    if (earliestTime == Long.MAX_VALUE) {
      return -1;
    }
    return earliestTime;
  }

  final boolean isEmpty() {
    return cache.isEmpty();
  }

  final void addEntry(String packageName, String installerPkg, String caller) {
    Map<String, DetailMessage> cache = this.cache;
    DetailMessage details = cache.get(packageName);
    // A record already past count 0 is kept as is and the call does nothing.
    if (details != null && (details.getCount() == 1 || details.getCount() == 2)) {
      return;
    }
    // A count-0 record is reported as type 7 with its age before being replaced; a clock moved
    // backwards gives age 0 at the current time.
    if (details != null && details.getCount() == 0) {
      long eventTime = System.currentTimeMillis();
      long timestamp = details.getTimestamp();
      long timeDiff = eventTime - timestamp;
      if (timeDiff < 0) {
        // The clock moved backwards.
        timeDiff = 0;
      } else {
        eventTime = timestamp;
      }
      String actualEventValues = formatEventValues(eventTime, timeDiff);
      EventQueue.getInstance().addEvent(
          packageName, 7,  details.getName(), actualEventValues, false);
    }
    EventQueue.getInstance().addEvent(packageName, 1, installerPkg, caller, false);
    DetailMessageBuilder newDetails = DetailMessage.newBuilder();
    newDetails.setTimestamp(System.currentTimeMillis());
    newDetails.setCount(0);
    newDetails.setName(installerPkg);
    newDetails.setLabel(caller);
    cache.put(packageName, (DetailMessage) newDetails.build());
  }

  /**
   * Converts milliseconds to whole seconds by truncation: 125000 and 61999 give
   * "time=125&delta=61".
   */
  private static String formatEventValues(long time, long delta) {
    return "time=" + time / 1000L + "&delta=" + delta / 1000L;
  }
}

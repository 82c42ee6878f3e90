/*
 * Keeps a set of ActivityCallbacks for each activity in a WeakHashMap on one shared instance. The
 * first register call with a non-null activity creates that instance and registers a
 * LifecycleCallbacks, given the instance, with the activity's application. getCallbacks reads a
 * snapshot of one activity's set. unregister removes a callbacks object from every activity's set.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityTracker {

  private static ActivityTracker instance;

  /**
   * Weak keys let an activity be collected without being unregistered. The values are HashSets, so
   * registering the same callbacks twice for one activity keeps a single entry.
   */
  WeakHashMap listenersByActivity = new WeakHashMap();

  /**
   * Registers the given callbacks to be called when the given activity changes state.
   */
  public static void register(Activity activity, ActivityCallbacks callbacks) {
    int sdkInt = Build.VERSION.SDK_INT;
    if (activity == null) {
      Log.println(Log.WARN, "Nimbus",
          "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may "
              + "not work optimally.");
      return;
    }
    // The instance is created lazily and once. The lifecycle listener goes on the application of
    // the first non-null activity, because the null check above returns before this point.
    if (instance == null) {
      instance = new ActivityTracker();
      activity.getApplication().registerActivityLifecycleCallbacks(
          new LifecycleCallbacks(instance));
    }
    ActivityTracker activityTracker = instance;
    // isDestroyed exists only from API 17, so on older releases a destroyed activity is still
    // tracked.
    if (sdkInt >= 17 && activity.isDestroyed()) {
      return;
    }

    Set set = (Set) activityTracker.listenersByActivity.get(activity);
    if (set == null) {
      set = new HashSet();
      activityTracker.listenersByActivity.put(activity, set);
    }
    set.add(callbacks);
  }

  static List getCallbacks(ActivityTracker activityTracker, Activity activity) {
    Set set = (Set) activityTracker.listenersByActivity.get(activity);
    if (set == null) {
      return Collections.emptyList();
    }
    // The copy lets callers iterate while callbacks register or unregister, without touching the
    // stored set.
    return new ArrayList(set);
  }

  public static void unregister(ActivityCallbacks callbacks) {
    ActivityTracker activityTracker = instance;
    // Before any successful register there is no instance, so there is nothing to remove.
    if (activityTracker == null) {
      return;
    }
    for (Set set : (Collection<Set>) activityTracker.listenersByActivity.values()) {
      set.remove(callbacks);
    }
  }
}

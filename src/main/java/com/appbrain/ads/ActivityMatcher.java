package com.appbrain.ads;

import android.app.Activity;

import app.config.EventRule;

/**
 * Matches event rules against one activity class, by name and by flagged state.
 */
final class ActivityMatcher implements AdFilter {
  /** The class name of the activity for this filter. */
  private final String activityClassName;
  /** Whether this filter matches against flagged or unflagged activities. */
  private final boolean shouldBeFlagged;

  /** Constructs a new instance that matches against given activity. */
  ActivityMatcher(Activity activity, boolean shouldBeFlagged) {
    this.activityClassName = activity.getClass().getName();
    this.shouldBeFlagged = shouldBeFlagged;
  }

  @Override
  public final boolean matches(EventRule rule) {
    boolean isFlagged = rule.getActivityTarget().isFlagged();
    // A rule whose flag differs from shouldBeFlagged never matches.
    if (shouldBeFlagged != isFlagged) {
      return false;
    }
    String expectedClass = rule.getActivityTarget().getClassName();
    // The rule's class name is a regular expression that must match the whole class name, so an
    // unescaped dot matches any character.
    return activityClassName.matches(expectedClass);
  }
}

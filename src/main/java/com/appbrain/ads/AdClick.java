/*
 * A set of click facts fixed in the constructor. launchAd reads its url to choose between the
 * redirect page and the store page.
 */
package com.appbrain.ads;

/**
 * The facts of one ad click that AdClickHelper.launchAd opens: whether it came from a
 * fullscreen ad, the ad's title, its click URL (opened through the redirect page), its link and
 * its priority.
 */
final class AdClick {
  final boolean isFullscreen;
  final String title;
  final String url;
  final String link;
  final int priority;

  AdClick(boolean isFullscreen, String title, String url, String link,
      int priority) {
    this.isFullscreen = isFullscreen;
    this.title = title;
    this.url = url;
    this.link = link;
    this.priority = priority;
  }
}

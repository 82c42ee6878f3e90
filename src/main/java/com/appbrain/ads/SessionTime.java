/*
 * Volatile, so a total written on one thread is read fresh on another.
 */
package com.appbrain.ads;

/**
 * The total time of the app's sessions, which PrefSyncTask stores as "sest_totta".
 */
final class SessionTime {
  volatile long totalTime;
}

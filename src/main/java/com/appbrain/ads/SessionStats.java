/*
 * One static counter for the process; volatile, so each write is seen by all threads.
 */
package com.appbrain.ads;

/**
 * The number of app sessions counted in this process.
 */
final class SessionStats {
  static volatile int count;
}

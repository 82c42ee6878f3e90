/*
 * onStartup sets the volatile flag, which is read across threads; nothing here clears it.
 */
package com.appbrain.ads;

/**
 * Whether the startup check has run in this process.
 */
final class StartupState {
  volatile boolean started;

  void onStartup() {
    started = true;
  }
}

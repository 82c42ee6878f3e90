/*
 * Hands a Runnable to MainThread.runOnMainThread, so the work runs on the main thread whatever
 * thread calls dispatch.
 */
package core;

import app.core2.MainThread;

/**
 * Runs handed-over work on the main thread, where the SDK's screens are touched.
 */
public final class Dispatcher {
  private Dispatcher() {
  }

  public static void dispatch(Runnable runnable) {
    MainThread.runOnMainThread(runnable);
  }
}

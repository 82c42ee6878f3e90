/*
 * The follow-up starts only after flushPending returns, on the same thread, and a null follow-up
 * is allowed.
 */
package com.appbrain.ads;

/**
 * Sends the queued events ("ev"), then runs the caller's follow-up (such as ending the service run).
 */
final class FlushEventsTask implements Runnable {
  final EventQueue owner;
  final Runnable then;

  FlushEventsTask(EventQueue owner, Runnable then) {
    this.owner = owner;
    this.then = then;
  }

  @Override
  public void run() {
    EventQueue.flushPending(owner);
    if (then != null) {
      then.run();
    }
  }
}

/*
 * The JVM builds INSTANCE once, when this class is first used, even across threads.
 */
package com.appbrain.ads;

/**
 * Holds the EventQueue singleton; it is built on first use.
 */
final class EventQueueHolder {
  static final EventQueue INSTANCE = new EventQueue(0);
}

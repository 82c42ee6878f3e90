/*
 * runDelegate reads the field at call time, so the handler set last before it runs is the one
 * used.
 */
package com.appbrain.ads;

/**
 * Holds a click handler that runs later, posted through DelegatingRunnable; none set runs
 * nothing.
 */
final class DelegateOwner {
  Runnable delegate;

  static void runDelegate(DelegateOwner owner) {
    if (owner.delegate != null) {
      owner.delegate.run();
    }
  }
}

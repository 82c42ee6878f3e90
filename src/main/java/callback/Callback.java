/*
 * A single-method completion hook with no arguments and no result.
 */
package callback;

/**
 * Told when a task has completed.
 */
public interface Callback {
  void onComplete();
}

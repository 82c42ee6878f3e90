package app.core2;

/**
 * A simple memoization helper: Wraps a ValueProvider, and returns the wrapped value after the
 * underlying provider has returned it once.
 */
public final class LazyValue implements ValueProvider {

  private volatile boolean initialized = false;
  /**
   * Both fields are volatile so the check outside the lock sees a fully set value.
   */
  private volatile Object value;
  private final ValueProvider source;

  public LazyValue(ValueProvider source) {
    this.source = source;
  }

  public boolean isInitialized() {
    return initialized;
  }

  @Override
  public Object get() {
    // null counts as not yet computed, so a provider that returns null is called again on every
    // get().
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = source.get();
          initialized = true;
        }
      }
    }
    return value;
  }
}

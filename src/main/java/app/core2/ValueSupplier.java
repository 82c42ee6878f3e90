package app.core2;

/**
 * A value provider interface implemented by suppliers such as {@link TimedCache}.
 */
public interface ValueSupplier extends ValueProvider {
  /**
   * Redeclared here so suppliers expose get() under this type.
   */
  @Override Object get();
}

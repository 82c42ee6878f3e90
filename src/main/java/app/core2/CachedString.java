package app.core2;

public final class CachedString {
  // Memoized supplier, so many objects can easily use this without re-calculating it.
  private static final LazyValue cache = new LazyValue(new InstanceIdProvider());

  /**
   * The provider runs on the first call only, unless it returns null, which LazyValue does not
   * keep.
   */
  public static String get() {
    return (String) cache.get();
  }
}

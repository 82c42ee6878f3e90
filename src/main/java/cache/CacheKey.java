/*
 * Wraps a name as a map key whose equality and hash come from the name alone, so keys built from
 * equal strings find the same entry.
 */
package cache;

/** The key of a cached entry: equal names are the same entry. */
public final class CacheKey {
  private final String name;

  public CacheKey(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    // The name must not be null, because equals and hashCode both call methods on it; instanceof
    // already rejects null and non-CacheKey arguments.
    return other instanceof CacheKey && ((CacheKey) other).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}

package app.core;

import java.math.BigInteger;

/**
 * Equality, hash and ordering use only major, minor and patch. The pre-release affects only
 * toString, so 1.0.0-beta equals 1.0.0.
 */
public final class Version implements Comparable {
  public static final int ZERO = 0;

  private final int major;
  private final int minor;
  private final int patch;
  private final String preRelease;

  private final kotlin.Lazy bigInteger;

  private Version(
      int major, int minor, int patch, String preRelease) {
    super();
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
    // The packed comparison key is wrapped by kotlin.LazyKt.lazy around VersionBigIntegerLazy, and
    // compareVersions reads it through getValue.
    this.bigInteger = kotlin.LazyKt.lazy(new VersionBigIntegerLazy(this));
  }

  /**
   * marker is ignored.
   */
  public Version(int major, int minor, int patch, String preRelease, int marker) {
    this(major, minor, patch, preRelease);
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  public int getPatch() {
    return patch;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Version)) {
      return false;
    }
    return this.major == ((Version) other).major
        && this.minor == ((Version) other).minor
        && this.patch == ((Version) other).patch;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + major;
    hash = 31 * hash + minor;
    hash = 31 * hash + patch;
    return hash;
  }

  /** Returns the version string in a normalized form MAJOR.MINOR.PATCH-PRERELEASE. */
  @Override
  public String toString() {
    String tag = !kotlin.text.StringsKt.isBlank(preRelease) ? "-" + preRelease : "";
    return major + "." + minor + "." + patch + tag;
  }

  @Override
  public int compareTo(Object obj) {
    // A non-Version argument throws ClassCastException.
    return compareVersions((Version) obj);
  }

  /**
   * Compare given version with current version object.
   *
   * @return 0 if versions are the same, a negative integer if this version is less, a positive
   *     integer if larger
   */
  public int compareVersions(Version other) {
    return ((BigInteger) bigInteger.getValue()).compareTo((BigInteger) other.bigInteger.getValue());
  }

  public static final Version baseline() {
    return BASELINE;
  }

  private static final Version BASELINE;

  static {
    // Of these three instances only 0.1.0 is kept, as BASELINE.
    new Version(0, 0, 0, "");
    BASELINE = new Version(0, 1, 0, "");
    new Version(1, 0, 0, "");
  }
}

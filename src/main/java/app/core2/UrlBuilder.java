package app.core2;

/**
 * Mutable builder for UrlConfig. requireHttps and primaryKey have no setters here; toBuilder
 * copies them.
 */
public final class UrlBuilder {
  final String baseUrl;
  String fallbackUrl;
  int version;
  boolean requireHttps;
  boolean enabled;
  String overrideKey;
  String key;
  String primaryKey;

  /**
   * Only baseUrl is fixed; every other field starts at its default.
   */
  UrlBuilder(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public final UrlConfig build() {
    return new UrlConfig(this);
  }

  public final void enable() {
    this.enabled = true;
  }

  public final void setOverrideKey(String overrideKey) {
    this.overrideKey = overrideKey;
  }

  public final void setKey(String key) {
    this.key = key;
  }

  public final void setFallbackUrl(String fallbackUrl) {
    this.fallbackUrl = fallbackUrl;
  }

  public final void setVersion(int version) {
    this.version = version;
  }
}

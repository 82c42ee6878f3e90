/*
 * Mutable builder for UrlConfig. Each setter returns this for chaining, and build copies the
 * current fields into a new config, so later builder changes do not affect it. requireHttps and
 * primaryKey have no setter and are filled by UrlConfig.toBuilder.
 */
package app.core2;

public final class UrlBuilder {
  final String baseUrl;
  String fallbackUrl;
  int version;
  boolean requireHttps;
  boolean enabled;
  String overrideKey;
  String key;
  String primaryKey;

  UrlBuilder(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public final UrlConfig build() {
    return new UrlConfig(this);
  }

  public final UrlBuilder enable() {
    this.enabled = true;
    return this;
  }

  public final UrlBuilder setOverrideKey(String overrideKey) {
    this.overrideKey = overrideKey;
    return this;
  }

  public final UrlBuilder setKey(String key) {
    this.key = key;
    return this;
  }

  public final UrlBuilder setFallbackUrl(String fallbackUrl) {
    this.fallbackUrl = fallbackUrl;
    return this;
  }

  public final UrlBuilder setVersion(int version) {
    this.version = version;
    return this;
  }
}

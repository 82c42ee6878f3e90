/*
 * Immutable URL setting, resolved on every call against the internal preferences so stored
 * overrides take effect without rebuilding. A value under primaryKey wins outright. Otherwise the
 * base URL, or the string stored under overrideKey, is used, and each entry passes through
 * UrlUtil.applyOverride with the fallback from key or fallbackUrl. The result is a comma-separated
 * list split into entries.
 */
package app.core2;

import java.util.ArrayList;

import url.UrlUtil;

public final class UrlConfig {
  private final String baseUrl;
  private final String fallbackUrl;
  private final int version;
  private final boolean requireHttps;
  private final boolean enabled;
  private final String overrideKey;
  private final String key;
  private final String primaryKey;

  UrlConfig(UrlBuilder builder) {
    this.baseUrl = builder.baseUrl;
    this.fallbackUrl = builder.fallbackUrl;
    this.version = builder.version;
    this.enabled = builder.enabled;
    this.overrideKey = builder.overrideKey;
    this.key = builder.key;
    this.primaryKey = builder.primaryKey;
    this.requireHttps = builder.requireHttps;
  }

  public static UrlBuilder builder(String baseUrl) {
    return new UrlBuilder(baseUrl);
  }

  public final UrlBuilder toBuilder() {
    UrlBuilder builder = builder(this.baseUrl);
    builder.fallbackUrl = this.fallbackUrl;
    builder.version = this.version;
    builder.enabled = this.enabled;
    builder.overrideKey = this.overrideKey;
    builder.key = this.key;
    builder.primaryKey = this.primaryKey;
    builder.requireHttps = this.requireHttps;
    return builder;
  }

  /**
   * Java's split drops trailing empty strings, so x,y, gives two entries. An empty string gives
   * one empty entry, which fails the https check when requireHttps is set.
   */
  private ArrayList splitUrls(String combined, String fallback) {
    String[] parts = combined.split(",");
    ArrayList list = new ArrayList(parts.length);
    for (String part : parts) {
      if (this.requireHttps && !part.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: ".concat(part));
      }
      if (fallback != null) {
        part = UrlUtil.applyOverride(part, fallback);
      }
      list.add(part);
    }
    return list;
  }

  public final ArrayList getUrls() {
    return resolveUrls();
  }

  private ArrayList resolveUrls() {
    String combined = null;
    String fallback = null;
    if (this.primaryKey != null) {
      combined = AppBrainPrefs.getInstance().getIntPrefs().getString(this.primaryKey, null);
    }
    if (combined == null) {
      String defaultUrl = this.baseUrl;
      if (this.overrideKey != null) {
        defaultUrl = AppBrainPrefs.getInstance().getIntPrefs().getString(this.overrideKey, this.baseUrl);
      }
      combined = defaultUrl;
      // The fallback is read only on this path, defaulting to fallbackUrl when key is unset or
      // nothing is stored under it.
      fallback = this.key == null
          ? this.fallbackUrl
          : AppBrainPrefs.getInstance().getIntPrefs().getString(this.key, this.fallbackUrl);
    }
    return splitUrls(combined, fallback);
  }

  @Override
  public final String toString() {
    // Returns the first resolved entry, with the same https check as getUrls.
    return (String) resolveUrls().get(0);
  }
}

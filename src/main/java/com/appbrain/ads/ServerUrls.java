package com.appbrain.ads;

import app.core2.UrlConfig;

/**
 * URLs used by the SDK.
 */
public final class ServerUrls {

  /**
   * SDK server URL.
   */
  static final UrlConfig sdkServerUrl = UrlConfig
      .builder("https://sdk.sdkhost.example,https://sdk-b.adhost.example")
      .setOverrideKey("pserver")
      .setFallbackUrl("/api/pb?action=")
      .setKey("ppath")
      .setVersion(8086)
      .enable()
      .build();

  /** URL for ad server. */
  static final UrlConfig adServerUrl = UrlConfig
      .builder("https://ads-a.adhost.example,https://ads-b.adhost.example")
      .setOverrideKey("adserver")
      .enable()
      .setVersion(8092)
      .build();

  /** URL for ad server specified by a path. */
  static final UrlConfig adServerPathUrl = adServerUrl.toBuilder()
      .setFallbackUrl("/api/pb?action=")
      .setKey("ppath")
      .build();

  /**
   * Final and assigned in the static block below. Static initializers run in textual order, so it
   * is set before mediationUrl.
   */
  public static final UrlConfig offerWallUrl;

  /** URL for the no-google-play path. */
  static final UrlConfig noGooglePlayUrl;

  static {
    // Both paths are built on the same server URL.
    UrlConfig offerWallServerUrl = UrlConfig
        .builder("https://ads-a.adhost.example")
        .setOverrideKey("owserver")
        .enable()
        .setVersion(8092)
        .build();
    // Both urls come from one built config, so they share the owserver override key, version and
    // host. Only the fallback path and key differ.
    offerWallUrl = offerWallServerUrl.toBuilder()
        .setFallbackUrl("/offerwall/")
        .setKey("offer_url")
        .build();
    noGooglePlayUrl = offerWallServerUrl.toBuilder()
        .setFallbackUrl("/no-google-play")
        .setKey("noplaypath")
        .build();
  }

  /** URL of the mediation server. */
  static final UrlConfig mediationUrl = UrlConfig
      .builder("https://mediation1.adhost.example")
      .setOverrideKey("medserver")
      .setFallbackUrl("/api/mediation?action=")
      .enable()
      .setVersion(8113)
      .build();
}

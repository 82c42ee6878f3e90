package com.appbrain.ads;

import app.config.CacheConfig;
import config.CacheHolder;
import app.config.ConfigBuilder;
import com.google.protobuf.MessageLite;

/**
 * Request builder that puts a {@link CacheConfig} into the given request
 * builder.
 */
final class SettingsApplier
    extends AbstractRequestBuilder {
  SettingsApplier() {
    super(0);
  }

  @Override
  public final void fill(MessageLite.Builder requestBuilder, CacheConfig cacheConfig) {
    // Only ConfigBuilder targets, as footer, and CacheHolder targets receive the config. Any other
    // builder is left unchanged.
    if (requestBuilder instanceof ConfigBuilder) {
      ((ConfigBuilder) requestBuilder).setFooter(cacheConfig);
    } else if (requestBuilder instanceof CacheHolder) {
      ((CacheHolder) requestBuilder).setCache(cacheConfig);
    }
  }
}

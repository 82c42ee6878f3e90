/*
 * Process-wide singleton reached through get(); every call builds a new CacheConfig, and owConfig
 * returns exactly what config returns for the same list.
 */
package com.appbrain.ads;

import java.util.List;

import app.config.CacheConfig;

/**
 * Gives the client facts that requests carry. CacheConfig holds no fields yet that this code sets,
 * so both kinds are its empty message.
 */
final class CacheConfigProvider {
  private static final CacheConfigProvider instance = new CacheConfigProvider();

  static CacheConfigProvider get() {
    return instance;
  }

  CacheConfig config(List extra) {
    return (CacheConfig) CacheConfig.newBuilder().build();
  }

  CacheConfig owConfig(List extra) {
    return config(extra);
  }
}

/*
 * One method through which an implementer receives a CacheConfig.
 */
package config;

import app.config.CacheConfig;

/**
 * A request builder, other than app.config.Config's, that carries the client facts.
 */
public interface CacheHolder {
    void setCache(CacheConfig config);
}

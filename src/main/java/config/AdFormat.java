/*
 * Declares a single ad form, BANNER.
 */
package config;

/** The form an ad is shown in. */
public enum AdFormat {
    BANNER
}

/*
 * Two plain constants, carrying no data beyond their name and ordinal.
 */
package config;

/**
 * The place in the app that opens an ad screen.
 */
public enum AdPlacement {
    APP_ALERT,
    BANNER
}

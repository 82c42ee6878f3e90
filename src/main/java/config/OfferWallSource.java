/*
 * Two plain constants, with ordinals 0 and 1 in declaration order.
 */
package config;

/**
 * What asked for an interstitial or offer wall, sent along with its page request.
 */
public enum OfferWallSource {
    USER_COMEBACK_INTERSTITIAL_EVENT,
    ACTIVITY_STARTED_INTERSTITIAL_EVENT
}

/*
 * The two display modes an interstitial can take.
 */
package api;

/**
 * How an interstitial shows: over the whole screen in the SDK's activity, or as a dialog over the
 * app's activity.
 */
public enum ScreenType {
  FULLSCREEN,
  DIALOG
}

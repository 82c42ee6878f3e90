/*
 * Callback through which an open ad screen receives state changes.
 */
package api;

/**
 * An open ad screen that RequestIds tells of state changes by its id.
 */
public interface AdRequest {
  void onStateUpdate(int state);
}

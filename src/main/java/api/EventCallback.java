/*
 * Callback that receives SDK events, each known only by its name.
 */
package api;

/**
 * Told of an SDK event by its name.
 */
public interface EventCallback {
  void onEvent(String event);
}

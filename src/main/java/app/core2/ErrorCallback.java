/*
 * Callback interface that receives a Throwable when an operation fails.
 */
package app.core2;

public interface ErrorCallback {
  void onError(Throwable error);
}

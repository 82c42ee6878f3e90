/*
 * Passes a fetched result to CachedValue.storeValue, which saves it and ends the refresh.
 */
package app.core2;

final class RefreshCallback implements ResultCallback {
  final CachedValue owner;

  RefreshCallback(CachedValue owner) {
    this.owner = owner;
  }

  public final void accept(Object result) {
    CachedValue.storeValue(this.owner, result);
  }
}

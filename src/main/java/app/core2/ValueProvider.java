/*
 * Supplier of one untyped value; implemented here by InstanceIdProvider and VendingInstallSource.
 */
package app.core2;

public interface ValueProvider {
  Object get();
}

/*
 * Reports the version code of the hard-coded market package when getMarketPackageName(0L) returns
 * non-null, otherwise -1.
 */
package app.core2;

final class VendingInstallSource implements ValueProvider {
  VendingInstallSource() {}

  public final Object get() {
    return PackageUtil.getMarketPackageName(0L) != null
        ? PackageVersions.getVersionCode("com.android.vending")
        : -1;
  }
}

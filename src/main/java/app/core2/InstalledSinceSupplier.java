package app.core2;

/**
 * Supplies the time when the app was installed.
 */
final class InstalledSinceSupplier implements ValueProvider {
  @Override
  public Object get() {
    // The first call may write the current time into the prefs.
    return AppProperties.computeInstalledSince();
  }
}

/*
 * Holds the package name that one ad in a list promotes.
 */
package api;

/** One ad of a list, by the package it promotes. */
public final class AdInfo {
  public final String packageName;

  public AdInfo(String packageName) {
    this.packageName = packageName;
  }
}

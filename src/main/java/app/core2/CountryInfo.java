/*
 * Immutable holder for three telephony country strings, set once in the constructor; nothing here
 * checks them for null.
 */
package app.core2;

/**
 * The telephony country facts AppProperties reads once.
 */
final class CountryInfo {
  final String networkCountry;
  final String simCountry;
  final String simOperator;

  CountryInfo(String networkCountry, String simCountry, String simOperator) {
    this.networkCountry = networkCountry;
    this.simCountry = simCountry;
    this.simOperator = simOperator;
  }
}

/*
 * Immutable pair of a country code and a time-zone ID, both stored exactly as given.
 */
package app.calendar;

/**
 * One row of raw/tzcountry: a time-zone ID and the country it belongs to.
 */
public final class TimeZoneCountry {
  private final String countryCode;
  private final String timeZoneId;

  public TimeZoneCountry(String countryCode, String timeZoneId) {
    this.countryCode = countryCode;
    this.timeZoneId = timeZoneId;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }
}

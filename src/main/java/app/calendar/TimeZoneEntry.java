/*
 * Immutable description of one time zone for the settings list. The raw offset drives the sort in
 * TimeZoneComparator, and getName builds the visible label.
 */
package app.calendar;

/**
 * A zone of the settings' time-zone list: its ID, "GMT+hh:mm" raw offset, city and country.
 */
public final class TimeZoneEntry {
  private final String timeZoneId;
  private final String gmtOffset;
  private final int rawOffset;
  private final String city;
  private final String countryCode;
  private final String countryName;

  public TimeZoneEntry(String timeZoneId, String gmtOffset, int rawOffset, String city,
      String countryCode, String countryName) {
    this.timeZoneId = timeZoneId;
    this.gmtOffset = gmtOffset;
    this.rawOffset = rawOffset;
    this.city = city;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  public String getTimeZoneId() {
    return timeZoneId;
  }

  public String getGmtOffset() {
    return gmtOffset;
  }

  public int getRawOffset() {
    return rawOffset;
  }

  /** The label shown in the list: "city, country". */
  public String getName() {
    // An empty country name drops the comma: city "Lisbon" with country "Portugal" gives "Lisbon,
    // Portugal", and with "" gives "Lisbon".
    return countryName.length() > 0 ? city + ", " + countryName : city;
  }
}

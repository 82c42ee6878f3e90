/*
 * Splits an ad id at its last dash into a format and a number. parse returns null when the part
 * after the dash is not an integer, and isBanner checks the format.
 */
package adapi;

/**
 * An ad unit id as written in the banner's "adid" attribute: "<format>-<number>", for example
 * "banner-17". Only banner ids are accepted by banners.
 */
public final class AdUnitId {
  private final String format;
  private final int id;

  private AdUnitId(String format, int id) {
    this.format = format;
    this.id = id;
  }

  /** Returns null when the text is not an ad id. */
  public static AdUnitId parse(String text) {
    int dash = text.lastIndexOf('-');
    try {
      // With no dash, dash is -1, so the format is empty and the whole text is parsed: "17" gives
      // format "" and id 17, which isBanner rejects.
      return new AdUnitId(text.substring(0, dash + 1 > 0 ? dash : 0),
          Integer.parseInt(text.substring(dash + 1).trim()));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public boolean isBanner() {
    return format.equals("banner");
  }

  public int getId() {
    return id;
  }

  @Override
  public String toString() {
    return format + "-" + id;
  }
}

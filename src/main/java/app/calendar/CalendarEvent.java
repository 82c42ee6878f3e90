/*
 * Plain data holder for one calendar event. Every setter turns null into "", so getters never
 * return null and callers can compare or join the values without checks. EventDateComparator sorts
 * on the key, so keys must keep the fixed-width yyyyMMdd form for string order to match date
 * order.
 */
package app.calendar;

/**
 * One event of a day, built-in or saved: key is its yyyyMMdd date, uid ties the days of one saved
 * series together, entryType is S (built-in), E, T (task) or B, status is a task's state. Getters
 * return "" rather than null.
 */
public final class CalendarEvent {
  /**
   * All fields start as "", so an unset field reads the same as one set to null.
   */
  private String key = "";
  private String title = "";
  private String backColor = "";
  private String icon = "";
  private String image = "";
  private String uid = "";
  private String entryType = "";
  private String status = "";
  private String description = "";

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    // A null key becomes "", which sorts before every dated key.
    this.key = key == null ? "" : key;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title == null ? "" : title;
  }

  /** A second title line; no event source fills it. */
  public String getAltTitle() {
    // Always returns "", whatever else is set; no field backs it.
    return "";
  }

  /** A built-in event's description; saved events have none. */
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description == null ? "" : description;
  }

  public String getBackColor() {
    return backColor;
  }

  public void setBackColor(String backColor) {
    this.backColor = backColor == null ? "" : backColor;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon == null ? "" : icon;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image == null ? "" : image;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid == null ? "" : uid;
  }

  public String getEntryType() {
    return entryType;
  }

  public void setEntryType(String entryType) {
    this.entryType = entryType == null ? "" : entryType;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status == null ? "" : status;
  }
}

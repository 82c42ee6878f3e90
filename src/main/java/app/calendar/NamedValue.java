/*
 * A pair of strings, name and value, set in the constructor and read only through the getters.
 */
package app.calendar;

public final class NamedValue {
  private String name;
  private String value;

  public NamedValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return this.name;
  }

  public final String getValue() {
    return this.value;
  }
}

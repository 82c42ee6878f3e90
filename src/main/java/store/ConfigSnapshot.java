/*
 * Immutable key and value pair; only code in the store package can create one, as ConfigStore.read
 * does.
 */
package store;

/** One stored config entry: its key and value. */
public final class ConfigSnapshot {
  private final String key;
  private final String value;

  ConfigSnapshot(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}

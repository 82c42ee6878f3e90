/*
 * Checked exception carrying a message that says why a stored config could not be parsed.
 */
package errors;

/** A stored config that is there but cannot be read as one. */
public final class ConfigException extends Exception {
  public ConfigException(String message) {
    super(message);
  }
}

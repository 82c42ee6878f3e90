/*
 * Checked exception for an audio timestamp that differs from the expected one; the two-value
 * constructor builds a message such as "expected 1000, got 1250".
 */
package app.core;

public final class TimestampDiscontinuityException extends Exception {

  public TimestampDiscontinuityException(String message) {
    super(message);
  }

  public TimestampDiscontinuityException(
      long actualTimestampUs, long expectedTimestampUs) {
    super(
        "Unexpected audio track timestamp discontinuity: expected "
            + expectedTimestampUs
            + ", got "
            + actualTimestampUs);
  }
}

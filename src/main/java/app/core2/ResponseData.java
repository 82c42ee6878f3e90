/*
 * Immutable pair of an int code and a byte array; the array is kept and returned as passed, not
 * copied.
 */
package app.core2;

public final class ResponseData {
  private final int code;
  private final byte[] data;

  public ResponseData(int code, byte[] data) {
    this.code = code;
    this.data = data;
  }

  public final int getCode() {
    return this.code;
  }

  public final byte[] getData() {
    return this.data;
  }
}

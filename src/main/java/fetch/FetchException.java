/*
 * Checked exception that carries the underlying failure of a server request as its cause.
 */
package fetch;

/**
 * A request to an SDK server failed: no host answered, or the answer could not be read.
 */
public final class FetchException extends Exception {
  public FetchException(Throwable cause) {
    super(cause);
  }
}

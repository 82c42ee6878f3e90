/*
 * Closes any Closeable without letting the close fail the caller: a null is skipped, and an
 * IOException thrown by close is dropped.
 */
package app.core2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Close-quietly helper for the SDK's file reads and writes: a null or a failing close is ignored,
 * since the read's or write's own outcome is already known.
 */
public final class IoUtil {
  private IoUtil() {}

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignored) {
      // Nothing to do: the read or write has already succeeded or failed.
    }
  }
}

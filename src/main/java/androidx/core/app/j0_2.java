package androidx.core.app;

import java.io.Closeable;
import java.io.IOException;

/**
 * Close-quietly helper the SDK's file writes use (androidx.core has no such API): a null or a
 * failing close is ignored, since the write's own outcome is already known.
 */
public final class j0_2 {
  private j0_2() {}

  public static void a(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException ignored) {
      // Nothing to do: the data was written or the write already failed.
    }
  }
}

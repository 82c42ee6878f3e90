/*
 * Reads the single stored config entry from a two-line UTF-8 file under the app's files directory
 * and returns it as a ConfigSnapshot.
 */
package store;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import errors.ConfigException;

/** The SDK's stored config entry, in filesDir/ab/config.dat as its key and value on two lines. */
public final class ConfigStore {
  private ConfigStore() {
  }

  /** A missing or unreadable file throws IOException; other content than two lines throws ConfigException. */
  public static ConfigSnapshot read(Context context) throws IOException, ConfigException {
    File file = new File(new File(context.getFilesDir(), "ab"), "config.dat");
    // split drops trailing empty strings, so "k\nv\n" still gives two lines; a carriage return
    // before a newline stays at the end of the key.
    String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
    // For example, "k\nv\nx" gives three lines and throws, and an empty file gives one empty line
    // and throws.
    if (lines.length != 2) {
      throw new ConfigException("config.dat holds " + lines.length + " lines");
    }
    return new ConfigSnapshot(lines[0], lines[1]);
  }
}

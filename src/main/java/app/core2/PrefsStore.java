/*
 * Keeps named preference sets in memory and saves each one to its own file under the app's files
 * directory. Values live in two maps, strings and longs, guarded by the store's monitor.
 * getInstance returns one cached store per name and fills it on first use from the file or, when
 * there is none, from a matching SharedPreferences file. Each change batch bumps version and
 * schedules a PrefsSyncRunnable that queues writeTask; writeToFile writes a snapshot only when
 * version is ahead of writtenVersion.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import logging.Logger;

public final class PrefsStore {
  /**
   * Cache of stores by name, guarded by its own monitor, so every caller with the same name shares
   * one store.
   */
  private static final HashMap INSTANCES = new HashMap();
  final HashMap strings = new HashMap();
  /**
   * Holds ints, longs, booleans as 1 or 0, and floats as their int bit pattern; strings go in the
   * separate strings map.
   */
  final HashMap longs = new HashMap();
  /**
   * True from the moment a sync is posted until PrefsSyncRunnable starts, so a burst of changes
   * posts only one sync.
   */
  final AtomicBoolean writeScheduled = new AtomicBoolean();
  final AtomicInteger version = new AtomicInteger(0);
  /**
   * Starts at -1 so the first write happens even while version is still 0; its monitor also makes
   * writeToFile calls run one at a time.
   */
  private final AtomicInteger writtenVersion = new AtomicInteger(-1);

  private synchronized void loadFromPrefs(SharedPreferences prefs) {
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      Object value = entry.getValue();

      if (value instanceof String) {
        strings.put(entry.getKey(), (String) value);
      } else if (value instanceof Integer) {
        longs.put(entry.getKey(), Long.valueOf(((Integer) value).longValue()));
      } else if (value instanceof Long) {
        longs.put(entry.getKey(), (Long) value);
      } else if (value instanceof Boolean) {
        longs.put(entry.getKey(), (long) ((Boolean) value ? 1 : 0));
      } else {
        // Any other type, such as a float or a string set, is logged and left out of the store.
        Logger.warn("Unhandled value type:  " + ((String) entry.getKey()) + " "
            + value + " " + value.getClass());
      }
    }
    // Schedules a write so the imported values reach the .dat file; once it exists, getInstance
    // reads that file instead of importing again.
    version.incrementAndGet();
    if (writeScheduled.compareAndSet(false, true)) {
      MainThread.postToMainDelayed(new PrefsSyncRunnable(this), 100L);
    }
  }

  static void writeToFile(PrefsStore store, File file) throws IOException {
    AtomicInteger writtenVersion = store.writtenVersion;

    synchronized (writtenVersion) {
      // version is read before the maps are copied. A change that lands between the two is written
      // now and, having raised version again, is written once more next time, so writtenVersion
      // never claims more than was written.
      int version = store.version.get();

      if (version > store.writtenVersion.get()) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(32768);
        CodedOutputStream dataWriter = CodedOutputStream.newInstance(outputStream);
        HashMap dupStrings;
        HashMap dupLongs;

        synchronized (store) {
          dupStrings = new HashMap(store.strings);
          dupLongs = new HashMap(store.longs);
        }
        // Layout: each string entry as key then value, a marker string, each long entry as key
        // then int64 varint, and the marker again; readFromFile reads them back in exactly this
        // order.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) dupStrings.entrySet()) {
          dataWriter.writeStringNoTag(entry.getKey());
          dataWriter.writeStringNoTag(entry.getValue());
        }
        dataWriter.writeStringNoTag("~~%%!!");
        for (Map.Entry<String, Long> entry : (Set<Map.Entry<String, Long>>) dupLongs.entrySet()) {
          dataWriter.writeStringNoTag(entry.getKey());
          dataWriter.writeInt64NoTag(entry.getValue().longValue());
        }
        dataWriter.writeStringNoTag("~~%%!!");
        dataWriter.flush();
        outputStream.close();

        byte[] bytes = outputStream.toByteArray();
        // Writing to a temporary file and renaming it over the target lets a reader see either the
        // old file or the new one whole, as long as the first rename succeeds.
        File tempFile = new File(file.getPath() + ".tmp");
        ensureWritable(tempFile);

        FileOutputStream fos = null;

        try {
          fos = new FileOutputStream(tempFile);
          fos.write(bytes);
        } finally {
          IoUtil.closeQuietly(fos);
        }

        ensureWritable(file);
        if (!tempFile.renameTo(file)) {
          Logger.warn("rename " + tempFile + " to " + file + " failed.");
          // try simple delete, then another try of rename
          if (!file.delete()) {
            Logger.warn("unable to delete file " + file);
          }

          // Try rename one more time
          boolean renameSuccessful = false;

          if (!tempFile.exists()) {
            Logger.warn("temp file is gone after failed rename " + tempFile);
          } else {
            if (tempFile.renameTo(file)) {
              Logger.warn("rename succeeded after deleting target file");
              renameSuccessful = true;
            }
          }

          // Last step: overwrite the target in place, which leaves a partial file if this write
          // fails.
          if (!renameSuccessful) {
            Logger.warn("writing file directly");
            ensureWritable(file);
            FileOutputStream outStream = null;

            try {
              outStream = new FileOutputStream(file);
              outStream.write(bytes);
            } finally {
              IoUtil.closeQuietly(outStream);
            }
          }
        }
        // Reached only after the bytes are written; if an IOException escapes earlier,
        // writtenVersion stays behind and the data still counts as unwritten.
        store.writtenVersion.set(version);
      }
    }
  }

  final File file;
  Runnable writeTask = new PrefsWriteRunnable(this);

  private PrefsStore(File file) {
    this.file = file;
  }

  public static PrefsStore getInstance(Context context, String name) {
    HashMap hashMap = INSTANCES;

    synchronized (hashMap) {
      PrefsStore prefsStore = (PrefsStore) hashMap.get(name);
      if (prefsStore == null) {
        File filesDir = context.getFilesDir();
        filesDir = new File(filesDir, "ab");
        filesDir.mkdirs();
        filesDir = new File(filesDir, name + ".dat");
        prefsStore = new PrefsStore(filesDir);
        // An existing data file wins. Only without one is shared_prefs/<name>.xml in the app's
        // data directory imported, and a store with neither starts empty.
        if (filesDir.exists()) {
          prefsStore.readFromFile();
        } else {
          File sharedPrefsDir = new File(context.getFilesDir().getParent(), "shared_prefs");

          if (new File(sharedPrefsDir, name + ".xml").exists()) {
            prefsStore.loadFromPrefs(context.getSharedPreferences(name, 0));
          }
        }
        // Cached even when reading failed, so later calls reuse the same, possibly partial,
        // contents.
        hashMap.put(name, prefsStore);
      }
      return prefsStore;
    }
  }

  private static void ensureWritable(File file) {
    if (file.exists()) {
      if (!file.canWrite()) {
        Logger.warn("making file " + file + " writable.");
        file.setWritable(true);
      }
    }
  }

  private void readFromFile() {
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(file);
      InputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 32768);
      CodedInputStream dataReader = CodedInputStream.newInstance(bufferedInputStream);
      synchronized (this) {
        while (true) {
          String key = dataReader.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          strings.put(key, dataReader.readString());
        }

        while (true) {
          String key = dataReader.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          longs.put(key, dataReader.readInt64());
        }
      }
      bufferedInputStream.close();
    } catch (Exception ex) {
      Logger.error("Error reading from " + file, ex);
      // A corrupt or truncated file is deleted. Entries read before the error stay in the maps,
      // and the next write creates the file again.
      if (ex instanceof InvalidProtocolBufferException) {
        try {
          file.delete();
        } catch (Exception ignored) {
        }
      }
    } finally {
      IoUtil.closeQuietly(fileInputStream);
    }
  }

  /**
   * Takes the default first, unlike getLong and getString. The stored long is narrowed with
   * intValue, so 4294967297 comes back as 1.
   */
  public final synchronized int getInt(int defaultValue, String key) {
    Long value = (Long) longs.get(key);

    if (value == null) {
      return defaultValue;
    }
    return value.intValue();
  }

  public final synchronized long getLong(String key, long defaultValue) {
    Long value = (Long) longs.get(key);

    return value == null ? defaultValue : value.longValue();
  }

  public final SharedPreferences.Editor edit() {
    return new PrefsEditor(this);
  }

  public final synchronized String getString(String key, String defaultValue) {
    String value = (String) strings.get(key);

    if (value != null) {
      return value;
    }
    return defaultValue;
  }

  /**
   * True when the key exists in either map, whatever its type.
   */
  public final synchronized boolean hasExpBits() {
    if (!strings.containsKey("expbits")) {
      return longs.containsKey("expbits");
    } else {
      return true;
    }
  }
}

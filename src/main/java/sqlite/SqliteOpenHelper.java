/*
 * Closeable helper exposing the database name, a writable SqliteDatabase and write-ahead logging
 * control.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
  String getDatabaseName();

  SqliteDatabase getWritableDatabase();

  void setWriteAheadLoggingEnabled(boolean enabled);

  @Override
  void close();
}

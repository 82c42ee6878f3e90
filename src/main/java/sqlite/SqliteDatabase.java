/*
 * Closeable database abstraction covering raw and compiled statements, Cursor queries, and a
 * three-step transaction of begin, mark successful and end. It also reports status such as open,
 * read-only, path and attached databases.
 */
package sqlite;

import android.database.Cursor;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
  void execSql(String sql);

  void execSqlWithArgs(Object[] bindArgs);

  SqliteStatement compileStatement(String sql);

  Cursor query(SqliteQuery query);

  Cursor rawQuery(String sql);

  boolean isOpen();

  boolean isReadOnly();

  void beginTransaction();

  void setTransactionSuccessful();

  void endTransaction();

  String getPath();

  List getAttachedDbs();
}

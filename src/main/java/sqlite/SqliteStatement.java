/*
 * Compiled statement adding insert and update-or-delete execution to the binding methods.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
  long executeInsert();

  int executeUpdateDelete();
}

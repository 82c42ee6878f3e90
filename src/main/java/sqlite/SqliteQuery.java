/*
 * A query given as its SQL text plus a step that binds its arguments to a SqliteProgram.
 */
package sqlite;

public interface SqliteQuery {
  String getSql();

  void bindTo(SqliteProgram program);
}

package sqlite;

/**
 * Query without arguments; bindTo binds nothing, so the SQL must be complete.
 */
public final class SimpleSqliteQuery implements SqliteQuery {
  private final String sql;

  public SimpleSqliteQuery(String sql) {
    this.sql = sql;
  }

  @Override
  public final String getSql() {
    return sql;
  }

  @Override
  public final void bindTo(SqliteProgram program) {}
}

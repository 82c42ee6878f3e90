/*
 * Query holding fixed SQL text with no arguments: bindTo binds nothing and getArgCount is 0, so
 * the text runs exactly as given.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SimpleSqliteQuery implements SupportSQLiteQuery {
  private final String sql;

  public SimpleSqliteQuery(String sql) {
    this.sql = sql;
  }

  @Override
  public final String getSql() {
    return sql;
  }

  @Override
  public final void bindTo(SupportSQLiteProgram program) {}

  @Override
  public final int getArgCount() {
    return 0;
  }
}

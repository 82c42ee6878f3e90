/*
 * Creates a SqliteOpenHelper from an androidx open-helper Configuration.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public interface SqliteOpenHelperFactory {
  SqliteOpenHelper create(Configuration configuration);
}

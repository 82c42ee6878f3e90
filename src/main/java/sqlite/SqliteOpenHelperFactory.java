package sqlite;

public interface SqliteOpenHelperFactory {
  /**
   * Creates an open helper for the given configuration.
   */
  SqliteOpenHelper create(DatabaseConfiguration configuration);
}

/*
 * Collects a callback, database name, context and no-backup flag, then validates them and builds
 * an androidx SupportSQLiteOpenHelper.Configuration. Setters only store values; all checks wait
 * until build.
 */
package sqlite;

import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public final class DatabaseConfigBuilder {
  Callback callback;
  String databaseName;
  boolean noBackupDirectory;
  Context context;

  DatabaseConfigBuilder(Context context) {
    this.context = context;
  }

  /**
   * Checks run in order: callback, context, name. The name may stay null unless the no-backup
   * directory was requested, which needs a non-empty name.
   */
  public final Configuration build() {
    if (this.callback == null) {
      throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
    if (this.context == null) {
      throw new IllegalArgumentException(
          "Must set a non-null context to create the configuration.");
    }
    if (this.noBackupDirectory && TextUtils.isEmpty(this.databaseName)) {
      throw new IllegalArgumentException(
          "Must set a non-null database name to a configuration that uses the no backup directory.");
    }
    return Configuration.builder(this.context).name(this.databaseName).callback(this.callback)
        .noBackupDirectory(this.noBackupDirectory).build();
  }

  public final void setCallback(Callback callback) {
    this.callback = callback;
  }

  public final void setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
  }

  /**
   * Only turns the flag on; this builder has no way to clear it.
   */
  public final void setNoBackupDirectory() {
    this.noBackupDirectory = true;
  }
}

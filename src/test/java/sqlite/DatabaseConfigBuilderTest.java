/*
 * Tests DatabaseConfigBuilder, which builds the configuration for a SupportSQLiteOpenHelper. Given
 * a name and a callback, the built configuration goes to the framework helper factory, and the
 * database it opens runs a query. When setNoBackupDirectory is set but no name is given, build
 * throws IllegalArgumentException. NoSchema is a version-1 callback with empty create and upgrade
 * methods, so the helper opens a database without creating any tables.
 */
package sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseConfigBuilderTest {
    private static final class NoSchema extends SupportSQLiteOpenHelper.Callback {
        NoSchema() {
            super(1);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {}

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
    }

    @Test
    public void builtConfigurationOpensADatabaseThatRunsASimpleQuery() {
        DatabaseConfigBuilder builder = new DatabaseConfigBuilder(RuntimeEnvironment.getApplication());
        builder.setCallback(new NoSchema());
        builder.setDatabaseName("left.db");
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(builder.build());
        // SELECT 6 * 7 needs no table, so it works on the empty schema; try-with-resources closes
        // the cursor before the helper is closed.
        try (Cursor cursor = helper.getWritableDatabase().query(new SimpleSqliteQuery("SELECT 6 * 7"))) {
            cursor.moveToFirst();
            assertEquals(42, cursor.getInt(0));
        }
        helper.close();
    }

    @Test
    public void noBackupDirectoryNeedsAName() {
        DatabaseConfigBuilder builder = new DatabaseConfigBuilder(RuntimeEnvironment.getApplication());
        builder.setCallback(new NoSchema());
        // No database name is set here, so build has nothing to place in the no-backup directory
        // and throws.
        builder.setNoBackupDirectory();
        assertThrows(IllegalArgumentException.class, builder::build);
    }
}

/*
 * Checks under Robolectric that EverythingBadgeProvider.executeBadge writes the badge as a row
 * through the app's ContentResolver, with the package name, the given activity class and the count
 * in the package_name, activity_name and count columns.
 */
package app.badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EverythingBadgeProviderTest {
    @Test
    public void badgeCountIsWrittenForTheLauncherEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName entry = new ComponentName(context, "com.lanbenia.calendar.taiwan.core.Splash");
        new EverythingBadgeProvider().executeBadge(context, entry, 3);
        // get(0) takes the first insert the shadow resolver recorded; if nothing was inserted this
        // throws IndexOutOfBoundsException instead of failing an assertion.
        ContentValues row = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(context.getPackageName(), row.getAsString("package_name"));
        assertEquals("com.lanbenia.calendar.taiwan.core.Splash", row.getAsString("activity_name"));
        assertEquals(Integer.valueOf(3), row.getAsInteger("count"));
    }
}

/*
 * Checks that ActivityResultPermissionParser turns a permission request plus a grant-results array
 * into a map from each permission name to a Boolean, and that a cancelled result gives an empty
 * map.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultPermissionParserTest {
    @Test
    public void pairsEachRequestedPermissionWithItsGrantOnlyWhenOk() {
        ActivityResultPermissionParser parser = new ActivityResultPermissionParser();
        // The intent from createIntent is reused as the result, so the names it carries line up by
        // position with the added grant array: 0 pairs with READ_CALENDAR and reads TRUE, and -1
        // pairs with CAMERA and reads FALSE.
        Intent result = parser.createIntent(RuntimeEnvironment.getApplication(),
                        new String[] {"android.permission.READ_CALENDAR", "android.permission.CAMERA"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        Map granted = (Map) parser.parseResult(Activity.RESULT_OK, result);
        assertEquals(Boolean.TRUE, granted.get("android.permission.READ_CALENDAR"));
        assertEquals(Boolean.FALSE, granted.get("android.permission.CAMERA"));
        // This is the same intent with RESULT_CANCELED, so the grants in it are ignored.
        assertTrue(((Map) parser.parseResult(Activity.RESULT_CANCELED, result)).isEmpty());
    }
}

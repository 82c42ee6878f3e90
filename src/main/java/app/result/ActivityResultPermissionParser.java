/*
 * Turns an array of permission names into a permission request Intent, then reads the returned
 * Intent back into a map from each permission name to whether it was granted. createIntent stores
 * the String array under the standard permissions extra. parseResult reads that same extra back
 * together with the grant results. A cancelled or incomplete reply yields an empty map, not an
 * error.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityResultPermissionParser extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object permissions) {
        // The input must be a String array, or the cast throws ClassCastException.
        return new Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, (String[]) permissions);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String[] stringArrayExtra;
        int[] intArrayExtra;
        // Any result code other than RESULT_OK, a missing Intent, or either missing
        // extra gives an empty map instead of a partial one.
        if (resultCode != Activity.RESULT_OK || intent == null || (intArrayExtra = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)) == null || (stringArrayExtra = intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS)) == null) {
            return MapsKt.emptyMap();
        }
        ArrayList grants = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // Every result other than PERMISSION_GRANTED counts as denied.
            grants.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // Null names are dropped here, so the pairing below matches the remaining names to grant
        // results by position.
        ArrayList permissions = new ArrayList();
        for (String permission : stringArrayExtra) {
            if (permission != null) {
                permissions.add(permission);
            }
        }
        // Pairs each non-null permission with whether it was granted.
        Iterator permissionIterator = permissions.iterator();
        Iterator grantIterator = grants.iterator();
        // Capacity is the smaller of the two sizes, which is also the most pairs the loop can
        // make. With 3 names and 2 results, 2 pairs are built and the third name is left out.
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
        }
        // If a name appears twice, the later pair's grant value is the one kept in the map.
        return MapsKt.toMap(pairs);
    }
}

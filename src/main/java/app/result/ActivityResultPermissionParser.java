package app.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityResultPermissionParser extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", (String[]) permissions);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String[] stringArrayExtra;
        int[] intArrayExtra;
        // -1 is Activity.RESULT_OK. Any other result code, a missing Intent, or either missing
        // extra gives an empty map instead of a partial one.
        if (resultCode != -1 || intent == null || (intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) == null || (stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")) == null) {
            return MapsKt.emptyMap();
        }
        ArrayList grants = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // 0 is PackageManager.PERMISSION_GRANTED; every other result counts as denied.
            grants.add(Boolean.valueOf(grantResult == 0));
        }
        ArrayList permissions = new ArrayList();
        for (String permission : stringArrayExtra) {
            if (permission != null) {
                permissions.add(permission);
            }
        }
        // Pairs each non-null permission with whether it was granted.
        Iterator permissionIterator = permissions.iterator();
        Iterator grantIterator = grants.iterator();
        // Pairing stops at the shorter list, so any surplus names or results are dropped.
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
        }
        return MapsKt.toMap(pairs);
    }
}

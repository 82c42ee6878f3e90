/*
 * Sets an app's launcher badge count by inserting the package name, activity class name and count
 * as one row into the badge content provider of the single launcher that getSupportLaunchers
 * lists.
 */
package app.badge;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import me.leolin.shortcutbadger.Badger;

import java.util.Arrays;
import java.util.List;

public final class EverythingBadgeProvider implements Badger {
    @Override
    public final List getSupportLaunchers() {
        // Only this one launcher package is listed, and Arrays.asList gives a fixed-size list.
        return Arrays.asList("me.everything.launcher");
    }

    @Override
    public final void executeBadge(Context context, ComponentName componentName, int badgeCount) {
        ContentValues cv = new ContentValues();
        cv.put("package_name", componentName.getPackageName());
        cv.put("activity_name", componentName.getClassName());
        cv.put("count", Integer.valueOf(badgeCount));
        context.getContentResolver().insert(Uri.parse("content://me.everything.badger/apps"), cv);
    }
}

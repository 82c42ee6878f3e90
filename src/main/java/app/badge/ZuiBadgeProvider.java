/*
 * Sets an app's launcher badge count on the single listed launcher by calling a named provider
 * method, not by inserting a row, and sends only the count.
 */
package app.badge;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import me.leolin.shortcutbadger.Badger;

import java.util.Collections;
import java.util.List;

public final class ZuiBadgeProvider implements Badger {
    /**
     * Parsed once per instance and reused by every executeBadge call.
     */
    private final Uri badgeUri = Uri.parse("content://com.android.badge/badge");

    @Override
    public final List getSupportLaunchers() {
        return Collections.singletonList("com.zui.launcher");
    }

    @Override
    @TargetApi(11)
    public final void executeBadge(Context context, ComponentName componentName, int badgeCount) {
        Bundle arg = new Bundle();
        arg.putInt("app_badge_count", badgeCount);
        // The component name is not passed, so the provider gets only the count.
        // ContentResolver.call needs API 11, which the annotation marks.
        context.getContentResolver().call(this.badgeUri, "setAppBadgeCount", null, arg);
    }
}

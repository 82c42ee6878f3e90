/*
 * Runnable that, when ping is enabled, marks init as called and pings the server if the last
 * recorded ping is older than a configured interval. Afterwards it tries to show a pending alert
 * on the context's activity, whether or not ping is enabled.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.AppBrainPrefs;
import app.core2.MainThread;

final class PingRunnable implements Runnable {
    final SdkController service;
    final boolean pingEnabled;
    final Context context;

    @Override
    public final void run() {
        if (pingEnabled) {
            Prefs.markInitCalled();

            int intSetting;
            String key;
            // Test mode reads test_ping_interval with default 30; otherwise ping_interval is read
            // with default 86400. Both are in seconds and multiplied by 1000 below.
            if (service.isTestMode()) {
                intSetting = 30;
                key = "test_ping_interval";
            } else {
                intSetting = 86400;
                key = "ping_interval";
            }
            int pingInterval = Prefs.getIntSetting(intSetting, key);

            long currentTime = System.currentTimeMillis();
            long lastPingTime = AppBrainPrefs.getInstance().getSdkPrefs().getLong("last_check_ping", 0L);

            // A stored time in the future is reset to 0 without pinging, so the next run pings.
            // With interval 86400 and current time T, a ping happens when the stored time is below
            // T - 86400000.
            if (lastPingTime > currentTime) {
                SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
                editor.putLong("last_check_ping", 0L);
                AppBrainPrefs.commitEditor(editor);
            } else if (lastPingTime < currentTime - ((long) pingInterval) * 1000L) {
                ServerClient.getInstance().ping();
                SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
                editor.putLong("last_check_ping", currentTime);
                AppBrainPrefs.commitEditor(editor);
            }
        }

        DialogHelper.showPendingAlert(MainThread.getActivity(context));
    }

    PingRunnable(SdkController service, boolean pingEnabled, Context context) {
        this.service = service;
        this.pingEnabled = pingEnabled;
        this.context = context;
    }
}

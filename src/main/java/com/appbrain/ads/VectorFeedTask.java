/*
 * Adds each installed package and its installer to an InstallStats seeded with the request's
 * previous value. It then passes the callback a new DeviceProfile built from the collected install
 * time, counts and flags. Failures on single packages are skipped, but a third failure logs the
 * error and hands back the unchanged request.
 */
package com.appbrain.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core2.PackageUtil;
import core.VectorFeedCallback;

import java.util.List;

import logging.Logger;

final class VectorFeedTask implements Runnable {
    final DeviceProfile request;
    final VectorFeedCallback callback;

    VectorFeedTask(VectorFeedCallback callback, DeviceProfile request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        List<PackageInfo> pia = PackageUtil.getInstalledPackages();
        InstallStats is = new InstallStats(request.getPrevious());
        PackageManager pm = PackageUtil.getPackageManager();
        // Failures are counted over the whole run, not consecutively. For example, errors on
        // packages 2, 9 and 15 end the run at package 15.
        int fail = 0;
        for (PackageInfo pi : pia) {
            try {
                is.addPackage(pi, pm.getInstallerPackageName(pi.packageName));
            } catch (Throwable e) {
                if (++fail == 3) {
                    Logger.error("vectorfeed", e);
                    // After the third failure the previous value is passed on unchanged.
                    callback.accept(request);
                    return;
                }
            }
        }
        // Flags are collected only after every package has been added.
        is.collectFlags();

        DeviceProfile feedVector = new DeviceProfile(is.firstInstallTime,
                is.installedCount, is.recentMonthCount, is.recentWeekCount, is.flags);
        callback.accept(feedVector);
    }
}

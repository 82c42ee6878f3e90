/*
 * Checks the host app's SDK setup at startup. It first notifies the controller's startup state and
 * calls LocalizedStrings.get for English. Unless the installer check or a brand match excludes the
 * device, it then verifies the required manifest activity, services and INTERNET permission, and
 * records the result of the shrinker-configuration check. A missing component or permission throws
 * IllegalStateException, which is logged with a setup hint and rethrown out of run.
 */
package com.appbrain.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.core2.AppContextHolder;
import app.core2.AppProperties;
import app.core2.MainThread;
import app.core2.PackageUtil;

final class StartupCheckRunnable implements Runnable {
    final SdkController service;

    StartupCheckRunnable(SdkController service) {
        this.service = service;
    }

    private void checkSdkSetup() {
        service.startupState.onStartup();
        LocalizedStrings.get(0, "en");
        // Runs the checks only when the installer check on AppProperties is false and Build.BRAND
        // lacks the listed substring. Otherwise only the two calls above happen.
        boolean isApp = !AppProperties.get().isPlayStoreInstaller() && !Build.BRAND.contains("GeneralMobile");
        if (isApp) {
            Context context = AppContextHolder.get();
            PackageManager packageManager = PackageUtil.getPackageManager();
            try {
                try {
                    // Each component lookup turns NameNotFoundException into an
                    // IllegalStateException naming the missing manifest entry.
                    packageManager.getActivityInfo(new ComponentName(context, "com.appbrain.AppBrainActivity"), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException("No AppBrainActivity defined in the manifest!");
                }
                try {
                    packageManager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainService"), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException("No AppBrainService defined in the manifest!");
                }
                // The job service is required only on API 21 and later.
                boolean supportsJobService = Build.VERSION.SDK_INT >= 21;

                if (supportsJobService) {
                    try {
                        packageManager.getServiceInfo(new ComponentName(context, "com.appbrain.AppBrainJobService"), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new IllegalStateException("No AppBrainJobService defined in the manifest!");
                    }
                }

                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the permission
                // is missing.
                if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
                    throw new IllegalStateException("Add the INTERNET permission to your Android manifest!");
                }

                // The result is stored on the shared controller. On failure, an error is logged
                // and a toast is queued on the main thread, and setup carries on without throwing.
                service.proguardConfigOk = SdkController.checkProguardConfig();
                if (!service.proguardConfigOk) {
                    Log.println(Log.ERROR, "AppBrain",
                                "The AppBrain SDK requires changes to your ProGuard config! Please check https://docs.example/sdk-setup for the correct AppBrain SDK setup.");
                    MainThread.postToMain(new ProGuardWarningRunnable(context));
                }
            } catch (RuntimeException e) {
                // Reached by the exceptions thrown above and by any other RuntimeException from
                // these checks. A general setup hint is logged and the same exception is rethrown.
                Log.println(Log.ERROR, "AppBrain",
                            "Please check https://docs.example/sdk-setup for the correct AppBrain SDK setup.");
                throw e;
            }
        }
    }

    @Override
    public final void run() {
        checkSdkSetup();
    }
}

/*
 * Loads a named promotion list through ResponseHandler.fetchConfig, reports a status to the
 * owner's listener and builds an AppListResult from the list's packages that are not installed.
 * The result is set in owner.result while holding the AppListResult.class monitor, so any thread
 * waiting on that monitor wakes to it.
 */
package com.appbrain.ads;

import app.config.PromotionList;
import app.core2.PackageUtil;

final class PromotionLoadTask implements Runnable {
    final ResponseHandler owner;
    final String name;

    PromotionLoadTask(ResponseHandler responseHandler, String str) {
        this.owner = responseHandler;
        this.name = str;
    }

    @Override
    public final void run() {
        PromotionList config = ResponseHandler.fetchConfig(this.name);
        AppListResult result = new AppListResult();
        if (config == null) {
            // The "error" status goes out before the result is published, and the result's lists
            // stay empty.
            this.owner.statusListener.onStatus("error");
            result.success = false;
        } else {
            this.owner.statusListener.onStatus(config.getAlias());
            // Installed packages are only counted; uninstalled ones are listed with the user entry
            // at the same index, keeping both lists aligned.
            for (int i = 0; i < config.getHeadersCount(); i++) {
                String headers = config.getHeaders(i);
                if (PackageUtil.isPackageInstalled(headers)) {
                    // For headers a, b and c with only b installed, installedCount is 1,
                    // packageNames is [a, c], and users holds the entries at indexes 0 and 2.
                    result.installedCount++;
                } else {
                    result.packageNames.add(headers);
                    result.users.add(config.getUsers(i));
                }
            }
        }
        // notifyAll needs the AppListResult.class monitor; the result is assigned before any
        // waiter is woken.
        synchronized (AppListResult.class) {
            this.owner.result = result;
            AppListResult.class.notifyAll();
        }
    }
}

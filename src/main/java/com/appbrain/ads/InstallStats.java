/*
 * Collects statistics over installed packages passed in one at a time through addPackage. For
 * packages whose installer is in a fixed two-name set, it counts them, counts those first
 * installed within the last 30 and 7 days, and tracks the earliest qualifying install time. For
 * every package, it counts name hashes found in HashedPackageList. collectFlags separately fills
 * flags[1] with presence bits.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import app.core2.AppContextHolder;

final class InstallStats {
    private static final HashSet STORE_PACKAGES;
    int installedCount;
    int recentWeekCount;
    int recentMonthCount;
    private final ArrayList installedPackages;
    /**
     * flags[0] counts hash matches from addPackage, and flags[1] holds the bit set from
     * collectFlags.
     */
    int[] flags;
    long firstInstallTime;
    private final long monthAgoMillis;
    private final long weekAgoMillis;

    // Bit 0: the preferences file has entries; bits 1 and 2: the two classes can be loaded.
    final void collectFlags() {
        Context context = AppContextHolder.get();
        int flags;
        if (context.getSharedPreferences(EncodedStrings.decode(EncodedStrings.PREFS_NAME), 0).getAll().size() > 0) {
            flags = 1;
        } else {
            flags = 0;
        }
        String firstClassName = EncodedStrings.decode(EncodedStrings.FIRST_CLASS_NAME);
        boolean firstFound;
        try {
            // Any Throwable, not only ClassNotFoundException, counts as not found, so an error
            // while loading or initializing the class also clears the bit.
            Class.forName(firstClassName);
            firstFound = true;
        } catch (Throwable t) {
            firstFound = false;
        }
        if (firstFound) {
            flags |= 2;
        }
        String secondClassName = EncodedStrings.decode(EncodedStrings.SECOND_CLASS_NAME);
        boolean secondFound;
        try {
            Class.forName(secondClassName);
            secondFound = true;
        } catch (Throwable t) {
            secondFound = false;
        }
        if (secondFound) {
            flags |= 4;
        }
        this.flags[1] = flags;
    }

    static {
        String[] packages = new String[]{"com.android.vending",  "com.google.android.feedback"};
        STORE_PACKAGES = new HashSet(Arrays.<String>asList(packages));
    }

    InstallStats(long firstInstallTime) {
        this.installedPackages = new ArrayList();
        this.flags = new int[2];
        this.firstInstallTime = firstInstallTime;
        // The cutoffs are fixed at construction: 2592000000 ms is 30 days and 604800000 ms is 7
        // days. An instance therefore measures against its creation time, not the time of each
        // call.
        this.monthAgoMillis = System.currentTimeMillis() - 2592000000L;
        this.weekAgoMillis = System.currentTimeMillis() - 604800000L;
    }

    final void addPackage(PackageInfo packageInfo, String installerPackageName) {
        // Only packages from a listed installer update the counts and the earliest time. The hash
        // check at the end runs for every package.
        if (STORE_PACKAGES.contains(installerPackageName)) {
            Collection<PackageInfo> packages = this.installedPackages;
            this.installedCount++;
            long installTime = packageInfo.firstInstallTime;
            packages.add(packageInfo);
            if (installTime > this.monthAgoMillis) {
                this.recentMonthCount++;
            }
            if (installTime > this.weekAgoMillis) {
                this.recentWeekCount++;
            }
            // firstInstallTime only moves earlier, and only for install times after a fixed
            // cutoff. A stored value at or below that cutoff is replaced by the first qualifying
            // time.
            if (installTime > 1199145600000L) {
                if (installTime < this.firstInstallTime || this.firstInstallTime <= 1199145600000L) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // Bit 1 of ApplicationInfo.flags is the system flag, and a missing
                    // ApplicationInfo also counts as a system app, so neither case sets the
                    // earliest time.
                    boolean isSystemApp = applicationInfo == null || (applicationInfo.flags & 1) != 0;
                    if (!isSystemApp) {
                        this.firstInstallTime = installTime;
                    }
                }
            }
        }
        // The 64-bit hash is cut to its low 32 bits before the lookup.
        int packageHash = (int) HashUtil.hashToLong(packageInfo.packageName);
        if (HashedPackageList.PACKAGE_HASHES.contains(packageHash)) {
            this.flags[0]++;
        }
    }
}

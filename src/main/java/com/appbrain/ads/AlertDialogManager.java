/*
 * Shows the alert described by a DialogTarget as an AppAlertDialogFragment, at most one per target
 * id. The fragment is tagged with a tag built from the id, and a fragment with that tag must not
 * already exist before a new one is added.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import config.DialogTarget;
import logging.Logger;

public final class AlertDialogManager {
    static String tagFor(DialogTarget dialogTarget) {
        return "appbrain.internal.AppAlertDialogManager" + dialogTarget.getId();
    }

    static void show(Activity activity, DialogTarget dialogTarget) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        try {
            // Flushing pending transactions lets the tag lookup find a fragment that was added but
            // not yet committed. If the flush throws, the error is logged and the alert is not
            // shown.
            fragmentManager.executePendingTransactions();
        } catch (RuntimeException e) {
            Logger.error("appalertdialog executept", e);
            return;
        }

        if (fragmentManager.findFragmentByTag(tagFor(dialogTarget)) == null) {
            int flags = AppAlertDialogFragment.DEFAULT_FLAGS;
            Bundle bundle = new Bundle();
            // The serialized target travels in the "Alert" argument, which AppAlertDialogFragment
            // parses back in onCreateDialog.
            bundle.putByteArray("Alert", dialogTarget.toByteArray());
            Fragment dialogFragment = new AppAlertDialogFragment();
            dialogFragment.setArguments(bundle);
            String tag = tagFor(dialogTarget);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialogFragment, tag);
            try {
                // The commit is allowed after the state has been saved. An IllegalStateException
                // is ignored, so the alert is then simply not shown.
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
            }
        }
    }
}

/*
 * A dialog whose back key goes to its fragment's controller instead of the default cancel, so the
 * controller decides whether the screen closes.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog of AppBrainDialogFragment; back goes to the fragment's controller.
 */
final class AppBrainDialog extends Dialog {
    final AppBrainDialogFragment owner;

    AppBrainDialog(AppBrainDialogFragment owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        owner.controller.onBack();
    }
}

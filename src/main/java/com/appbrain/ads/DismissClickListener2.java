package com.appbrain.ads;

import android.content.DialogInterface;

import config.DialogTarget;

/**
 * Every button click dismisses the target with false, whatever the value of which.
 */
final class DismissClickListener2 implements DialogInterface.OnClickListener {

    final DialogTarget target;

    DismissClickListener2(DialogTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.recordResult(target, false);
    }

}

/*
 * Dialog fragment that rebuilds its DialogTarget from the serialized "Alert" argument and shows
 * the target's message with one or two buttons. Cancelling records a negative result through
 * DialogHelper. On each resume the fragment dismisses itself when DialogHelper.shouldShow rejects
 * the alert.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import config.DialogTarget;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AppAlertDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS;
    private DialogTarget alert;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogHelper.recordResult(alert, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        try {
            // A parse failure is caught here and leaves the alert field unchanged.
            alert = DialogTarget.parseFrom(getArguments().getByteArray("Alert"));
        } catch (InvalidProtocolBufferException ignored) {}
        final Activity activity = getActivity();
        final DialogTarget alert = this.alert;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(alert.getMessage());
        // With a negative button, the negative choice goes to DismissClickListener and the
        // positive one to ConfirmClickListener. Without one, a single neutral button that only
        // dismisses is shown.
        if (alert.hasNegativeButton()) {
            // A null or empty button text falls back to the platform's cancel or OK string.
            String cancelString = !TextUtils.isEmpty(alert.getNegativeText()) ? alert.getNegativeText() : activity.getString(android.R.string.cancel);
            builder.setNegativeButton(cancelString, new DismissClickListener(alert));
            String okString = !TextUtils.isEmpty(alert.getPositiveText()) ? alert.getPositiveText() : activity.getString(android.R.string.ok);
            builder.setPositiveButton(okString, new ConfirmClickListener(activity, alert));
        } else {
            String okString = !TextUtils.isEmpty(alert.getPositiveText()) ? alert.getPositiveText() : activity.getString(android.R.string.ok);
            builder.setNeutralButton(okString, new DismissClickListener(alert));
        }
        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so an alert is also dismissed when it stops
        // qualifying while the fragment still exists.
        if (!DialogHelper.shouldShow(alert)) {
            dismiss();
        }
    }
}

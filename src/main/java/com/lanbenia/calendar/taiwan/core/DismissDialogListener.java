/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

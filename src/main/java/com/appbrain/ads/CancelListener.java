/*
 * Forwards a dialog cancel to DownloadTask.handleCancel for the task given at construction,
 * ignoring the dialog.
 */
package com.appbrain.ads;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {

  CancelListener(DownloadTask downloadTask) {
    this.owner = downloadTask;
  }

  public final void onCancel(DialogInterface dialoginterface) {
	  DownloadTask.handleCancel(owner);
  }

  final DownloadTask owner;
}

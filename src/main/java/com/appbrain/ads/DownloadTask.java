/*
 * Runs one fetch through the shared HttpClient as an AsyncTask and hands the body to the callback
 * once it completes. The volatile cancelled flag is written on the dialog's cancel path and read
 * on the result path, so the two threads agree on it.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.IOException;

import app.core2.AsyncTask;
import app.core2.HttpClient;
import app.core2.ResponseData;
import app.core2.ResultCallback;

/**
 * Fetches a URL off the main thread while a progress dialog shows. Cancelling the dialog cancels
 * the download: its callback is then not told.
 */
final class DownloadTask extends AsyncTask {
  final String url;
  final ResultCallback callback;
  final ProgressDialog dialog;
  private volatile boolean cancelled;

  DownloadTask(Activity activity, String url, ResultCallback callback) {
    this.url = url;
    this.callback = callback;
    dialog = new ProgressDialog(activity);
    dialog.setOnCancelListener(new CancelListener(this));
  }

  /** The body, or null when the fetch failed. */
  @Override
  protected final Object doInBackground() {
    try {
      ResponseData response = HttpClient.getInstance().fetch(url);
      return response.getData();
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    // cancel only sets the flag and dismisses the dialog, so the fetch still runs to its end and
    // its result is dropped here without a second dismiss.
    if (cancelled) {
      return;
    }
    dialog.dismiss();
    callback.accept(result);
  }

  final void cancel() {
    cancelled = true;
    dialog.dismiss();
  }

  /**
   * The static entry CancelListener calls, since it holds this task from its constructor.
   */
  static void handleCancel(DownloadTask owner) {
    owner.cancel();
  }
}

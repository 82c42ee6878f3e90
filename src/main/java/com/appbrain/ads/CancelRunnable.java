/*
 * When run, calls cancel on the DownloadTask given at construction.
 */
package com.appbrain.ads;

final class CancelRunnable implements Runnable {


  CancelRunnable(DownloadTask downloadTask) {
	this.owner = downloadTask;
  }

  public final void run() {
	owner.cancel();
  }
  final DownloadTask owner;
}

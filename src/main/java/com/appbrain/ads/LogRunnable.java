/*
 * When run, calls PackageUtil.launchApp with the string given at construction.
 */
package com.appbrain.ads;

import app.core2.PackageUtil;

final class LogRunnable implements Runnable {

  final String message;

  LogRunnable(String str) {
    message = str;
  }

  @Override
  public void run() {
    PackageUtil.launchApp(message);
  }
}

/*
 * Restores any stored referrer, then connects only when none was found and attempts is still below
 * MAX_ATTEMPTS; otherwise it releases the latch itself, since no connection listener will.
 */
package com.appbrain.ads;

import android.content.Context;

/**
 * Restores a stored referrer; asks the Play Store only while none is stored and the attempts
 * made so far are few, so the referrer is fetched and stored once.
 */
final class ReferrerFetchTask implements Runnable {
  private static final int MAX_ATTEMPTS = 3;
  final InstallReferrerFetcher owner;
  final Context context;

  ReferrerFetchTask(InstallReferrerFetcher owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void run() {
    InstallReferrerFetcher.loadStoredReferrer(owner);
    if (owner.referrerInfo == null && owner.attempts < MAX_ATTEMPTS) {
      InstallReferrerFetcher.connect(owner, context);
    } else {
      owner.latch.countDown();
    }
  }
}

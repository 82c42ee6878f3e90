/*
 * Receives the outcome of one connection to the Play Store's install referrer service, opened with
 * client, and reports back to owner, whose latch is what callers of the fetch wait on.
 */
package com.appbrain.ads;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import logging.Logger;

/**
 * Reads the referrer once the Play Store's referrer service is connected. Whatever the outcome,
 * the fetcher's latch is counted down so that waiters stop waiting.
 */
final class ReferrerConnectionListener implements InstallReferrerStateListener {
  final InstallReferrerFetcher owner;
  final Context context;
  final InstallReferrerClient client;

  ReferrerConnectionListener(InstallReferrerFetcher owner, Context context, InstallReferrerClient client) {
    this.owner = owner;
    this.context = context;
    this.client = client;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    try {
      // Any code other than OK skips the read, yet the connection is still ended below.
      if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
        InstallReferrerFetcher.onReferrerReceived(owner, client);
      }
      // Ended only after the read has returned, so the client is not used once it is closed.
      client.endConnection();
    } catch (Exception e) {
      Logger.error("get installref", e);
    } finally {
      owner.latch.countDown();
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    owner.latch.countDown();
  }
}

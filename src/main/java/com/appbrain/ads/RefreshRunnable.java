/*
 * When run, calls refresh on the ServerClient it was built with.
 */
package com.appbrain.ads;

final class RefreshRunnable implements Runnable {
  final ServerClient owner;

  RefreshRunnable(ServerClient client) {
    this.owner = client;
  }

  @Override
  public void run() {
    owner.refresh();
  }
}

/*
 * When run, passes its ServerClient to the static ServerClient.reload.
 */
package com.appbrain.ads;

final class ReloadRunnable implements Runnable {


  ReloadRunnable(ServerClient client) {
	this.owner = client;
  }

  public final void run() {
	ServerClient.reload(owner);
  }
  final ServerClient owner;
}

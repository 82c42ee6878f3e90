package com.appbrain.ads;

final class ReloadRunnable implements Runnable {


  ReloadRunnable(SpinnerTouchListener spinnerTouchListener) {
	this.owner = spinnerTouchListener;
  }

  /**
   * Hands the reload to the owner so it can run as a Runnable.
   */
  public final void run() {
	SpinnerTouchListener.reload(owner);
  }
  final SpinnerTouchListener owner;
}

package com.appbrain.ads;

/**
 * Wraps the owner's refresh so it can be posted or delayed.
 */
final class RefreshRunnable implements Runnable {
  final SpinnerTouchListener owner;

  RefreshRunnable(SpinnerTouchListener spinnerTouchListener) {
    this.owner = spinnerTouchListener;
  }

  @Override
  public void run() {
    owner.refresh();
  }
}

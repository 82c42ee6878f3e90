/*
 * Runs SamplingController.prepare and then start on its controller, in that order.
 */
package com.appbrain.ads;

final class StartupTask implements Runnable {
    final SamplingController owner;

    StartupTask(SamplingController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        SamplingController.prepare(this.owner);
        this.owner.start();
    }
}

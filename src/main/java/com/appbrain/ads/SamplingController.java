/*
 * Works in steps: prepare loads the previous profile and the rate, start runs a SamplingTask that
 * decides, onSampledIn queues a VectorFeedTask with the previous profile, and accept saves each
 * new profile handed back.
 */
package com.appbrain.ads;

import app.core2.AsyncTask;
import core.VectorFeedCallback;

/**
 * Collects the device profile on a sample of devices: a device with enough free storage takes
 * part with the probability the server sets ("vfsam"; none without it).
 */
final class SamplingController implements VectorFeedCallback {
  private DeviceProfile previous;
  /**
   * 0.0 until prepare runs, so prepare must run before start or the task sees a rate of 0.0.
   */
  private double samplingRate;

  /** Reads the previous profile and the sampling rate. */
  static void prepare(SamplingController controller) {
    controller.previous = DeviceProfile.load();
    controller.samplingRate = Prefs.getDoubleSetting("vfsam", 0.0);
  }

  void start() {
    new SamplingTask(this, new BooleanResultHandler(this)).execute();
  }

  static double getSamplingRate(SamplingController controller) {
    return controller.samplingRate;
  }

  static void onSampledIn(SamplingController controller) {
    AsyncTask.executeRunnable(new VectorFeedTask(controller, controller.previous));
  }

  /** Not sampled this time; the previous profile stays. */
  static void onSampledOut(SamplingController controller, DeviceProfile vector) {
  }

  @Override
  public void accept(DeviceProfile vector) {
    vector.save();
  }
}

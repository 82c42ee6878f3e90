/*
 * Runs the pending event queue when JobScheduler starts this job, and gives the queue a task that
 * reports the job finished once its entries are processed.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core2.AppBrainInitializer;
import com.appbrain.ads.EventQueue;

/**
 * The install tracking run started by JobScheduler; the same work as AppBrainService.
 */
public class AppBrainJobService extends JobService {
  @Override
  public boolean onStartJob(JobParameters params) {
    AppBrainInitializer.init(this);
    EventQueue.getInstance().processEntries(new ServiceFinishTask(this, params, 0));
    // True keeps the job running after this method returns; ServiceFinishTask ends it later with
    // jobFinished.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // True asks JobScheduler to reschedule the job when it is stopped early.
    return true;
  }
}

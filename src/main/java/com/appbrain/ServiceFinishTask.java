/*
 * Holds what a tracking run needs in order to end: job parameters for the JobScheduler path, or
 * null params plus a start id for the started-service path.
 */
package com.appbrain;

import android.app.Service;
import android.app.job.JobParameters;

/**
 * Ends a tracking run once its events were sent: finishes the job, or stops the service.
 */
final class ServiceFinishTask implements Runnable {
  final Service owner;
  final JobParameters params;
  final int startId;

  ServiceFinishTask(Service owner, JobParameters params, int startId) {
    this.owner = owner;
    this.params = params;
    this.startId = startId;
  }

  @Override
  public void run() {
    // Non-null params come only from AppBrainJobService, and the cast relies on that. False tells
    // JobScheduler not to reschedule the job.
    if (params != null) {
      ((AppBrainJobService) owner).jobFinished(params, false);
    } else {
      owner.stopSelf(startId);
    }
  }
}

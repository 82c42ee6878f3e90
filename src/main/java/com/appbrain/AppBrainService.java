/*
 * Runs the pending event queue each time the service is started, and gives the queue a task that
 * stops the service for that start once the entries are processed.
 */
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core2.AppBrainInitializer;
import com.appbrain.ads.EventQueue;

/**
 * The install tracking run started by AlarmManager (below API 24, or when the server sets
 * forcealm): checks the clicked apps' installs and sends the events, then stops.
 */
public class AppBrainService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    AppBrainInitializer.init(this);
    // The startId lets stopSelf stop the service only if no later start arrived in the meantime.
    EventQueue.getInstance().processEntries(new ServiceFinishTask(this, null, startId));
    // If the process is killed, the system does not restart the service until it is started again.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

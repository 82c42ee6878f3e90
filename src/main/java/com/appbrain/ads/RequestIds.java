/*
 * Hands out ids for ad requests and posts each registration and state update to the main thread as
 * a RegisterTask or UpdateStateTask. -1 marks a missing request, and updates for it are dropped.
 */
package com.appbrain.ads;

import android.util.SparseArray;

import api.AdRequest;
import app.core2.MainThread;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestIds {
  static final SparseArray pending = new SparseArray();
  private static final AtomicInteger idCounter = new AtomicInteger();

  public static int registerRequest(AdRequest request) {
    if (request == null) {
      return -1;
    }
    int id = -1;
    // -1 stays reserved as the no-request marker, so if the counter wraps round to -1 the loop
    // draws the next value.
    while (id == -1) {
      id = idCounter.incrementAndGet();
    }
    MainThread.postToMain(new RegisterTask(id, request));
    return id;
  }

  public static void updateState(int id, int flags) {
    if (id == -1) {
      return;
    }
    MainThread.postToMain(new UpdateStateTask(id, flags));
  }
}

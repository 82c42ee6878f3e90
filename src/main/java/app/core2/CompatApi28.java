/*
 * Replaces handler creation for API 28, where Handler.createAsync exists; the method is final, so
 * no subclass can swap it back.
 */
package app.core2;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

/**
 * API 28: handlers are created asynchronous, so their messages skip sync barriers.
 */
@TargetApi(28)
public class CompatApi28 extends NotificationApi26 {
  @Override
  public final Handler createHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}

/*
 * Android compatibility layer for API 14 and up that supplies a Handler for a given looper, a
 * ready-made notification and the processor count.
 */
package app.core2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The API 14-16 level: fills in what the PlatformCompat base leaves to subclasses.
 */
@TargetApi(14)
public class BaseCompat extends ScreenSizeApi14 {
  @Override
  public Handler createHandler(Looper looper) {
    // A plain handler, so its messages wait behind sync barriers, unlike the asynchronous handler
    // the API 28 class creates.
    return new Handler(looper);
  }

  @Override
  public Notification createNotification(Context context, String contentTitle, String contentText,
      PendingIntent pendingIntent) {
    // setAutoCancel removes the notification once the user taps it and the pending intent is sent.
    return createNotificationBuilder(context)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setContentIntent(pendingIntent)
        .setSmallIcon(android.R.drawable.stat_notify_more)
        .setAutoCancel(true)
        .build();
  }

  public int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }
}

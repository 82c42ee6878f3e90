/*
 * Targets API 26 notification channels. Builders and the created channel share one fixed channel
 * id, and instant-app detection asks the package manager.
 */
package app.core2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

@TargetApi(26)
public class NotificationApi26 extends DisplayFlagsApi20 {

  @Override
  public final Notification.Builder createNotificationBuilder(Context context) {
    // Uses the same fixed channel id as configureNotificationChannel, so these notifications go to
    // that channel.
    return new Notification.Builder(context, "appbrain_channel");
  }

  @Override
  public final void configureNotificationChannel(Context context, String channelName, String channelDescription) {
    // Created with low importance. Calling again with the same id updates the existing channel's
    // name and description instead of adding another channel.
    NotificationChannel channel = new NotificationChannel("appbrain_channel",
        channelName, NotificationManager.IMPORTANCE_LOW);

    channel.setDescription(channelDescription);
    ((NotificationManager) context.getSystemService(NotificationManager.class))
        .createNotificationChannel(channel);
  }

  @Override
  protected final boolean detectInstantApp(Context context) {
    // Uses PackageUtil's package manager, so the answer concerns this app's own package.
    return PackageUtil.getPackageManager().isInstantApp();
  }
}

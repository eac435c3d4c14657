/*
 * Receives a broadcast whose extras carry a ready-built Notification and an id, and posts it with
 * the system notification manager. On Android 8.0 and later, the channel named by
 * MainActivity.NOTIFICATION_CHANNEL_ID is created first, because notifications without a channel
 * are not shown there. Creating an existing channel again does not replace its settings.
 */
package com.zenlator.islamicgame.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenlator.islamicgame.activities.MainActivity;

/**
 * Posts the notification that the daily alarm carries in its extras.
 */
public class MyNotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    MainActivity.NOTIFICATION_CHANNEL_ID, "Daily coins", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // The id defaults to 0 when absent. Posting again with the same id replaces the earlier
        // notification.
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification);
    }
}

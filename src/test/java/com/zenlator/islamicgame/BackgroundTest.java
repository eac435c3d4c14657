/*
 * Checks work the app does away from its screens. It covers the repeating alarm MainActivity
 * schedules and the notification that alarm posts, which must open the splash screen. It also
 * covers the analytics and messaging calls, which the tests see only as lines Robolectric captures
 * in the log.
 */
package com.zenlator.islamicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zenlator.islamicgame.activities.MainActivity;
import com.zenlator.islamicgame.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BackgroundTest extends AppTest {

    @Test
    public void dailyAlarmPostsTheNotificationThatOpensTheApp() throws Exception {
        MainActivity activity = start();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Only the first scheduled alarm is checked, and it must repeat every
        // AlarmManager.INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getScheduledAlarms().get(0).getIntervalMs());
        // Sending the alarm's PendingIntent by hand stands in for the system firing it; the 100 ms
        // idle lets what it starts post the notification.
        shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
        idle(100);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Get 100 coins for free", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.NOTIFICATION_CHANNEL_ID, notification.getChannelId());
        // Tapping the notification must start SplashActivity, so the app opens from its first
        // screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eventsGoToTheAnalyticsLogAndMessagingSubscribesToGeneral() {
        MainActivity activity = start();
        tap(activity.frameMain.findViewById(R.id.gift));
        // The gift tap must log the i_giftIcon event, and the messaging log must show the general
        // topic from start alone.
        String analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        assertTrue(analytics.contains("i_giftIcon"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").toString().contains("general"));
    }
}

package com.lanviren.taxi.driver.plugin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lanviren.taxi.driver.R;

import app.factory2.ObjectFactory;
import app.notifications.NotificationHolder;

/**
 * Keeps the app running in the foreground while the driver is online: it shows an ongoing
 * notification whose tap opens the app (the launch intent of the app's own package, as
 * app.factory2.ObjectFactory kind 0 builds it) and whose text NotificationHolder gives (ObjectFactory
 * kind 24). Started with startForegroundService, stopped with stopService.
 */
public final class ForegroundNotificationService extends Service {

    public static final String CHANNEL_ID = "driver_online";
    public static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        // Restarted by the system with a null intent if it is killed while the driver is online.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    /** The launch intent of the app's own package, brought to MAIN/LAUNCHER (ObjectFactory kind 0). */
    public Intent launchIntent() {
        return (Intent) new ObjectFactory(this, 0).get();
    }

    public Notification buildNotification() {
        String text = new NotificationHolder(this).di.userActions().notificationText();
        PendingIntent tap = PendingIntent.getActivity(this, 0, launchIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.text_foreground_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(tap)
                .setOngoing(true)
                .build();
    }
}

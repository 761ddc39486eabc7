/*
 * Gives background jobs foreground status. Each subclass's onCreate promotes the service with a
 * notification on a shared minimal-importance channel. LocationService reuses the same static
 * helper with its own foreground service type. The channel is created once and then reused by
 * every later call.
 */
package com.qualezo.note.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import top.renrero.note.R;

/**
 * Base of the app's background jobs. They are started with Utils.startService, which from
 * Android 8 on starts a foreground service, so each shows a quiet notification while it runs.
 */
public abstract class BaseIntentService extends IntentService {

    /**
     * The channel shared by every service that calls startForegroundIfNeeded.
     */
    static final String CHANNEL_ID = "background_work";
    /**
     * The id must not be 0, because startForeground rejects that value.
     */
    static final int NOTIFICATION_ID = 1001;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs in onCreate, before any work is queued, so a service started with
        // startForegroundService enters the foreground as soon as it exists.
        startForegroundIfNeeded(this, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    /**
     * From Android 8 on: shows the background-work notification and enters the foreground, as the
     * given foreground service type from Android 10 on (the manifest declares it too).
     */
    static void startForegroundIfNeeded(Service service, int type) {
        // Below Android 8 there are no notification channels, and a service started with plain
        // startService needs no foreground status.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_MIN keeps the notification quiet, with no sound and no status bar icon. The
        // channel is only created when it is missing.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.util_background_channel), NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(service.getString(R.string.util_background_working))
                .build();
        // The overload that takes a service type exists only from Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(NOTIFICATION_ID, notification, type);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }
    }
}

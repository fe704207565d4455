/*
 * Base service that applies AutoSize density conversion to its resources and shows one fixed-id
 * notification while it runs. onCreate obtains the NotificationManager that channel creation and
 * the pre-Oreo paths use. onDestroy hides the notification before releasing the manager, so
 * showNotification and hideNotification belong between those two calls. On Oreo and later the
 * notification goes through startForeground on a channel created on demand.
 */
package com.belratro.common.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

/**
 * 已经处理了屏幕适配的Service
 */
public abstract class BaseService extends Service {

    public static final int NOTIFICATION_ONGOING_ID = 523;

    protected NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public Resources getResources() {
        // Density is converted only when this is called on the main thread, using the configured
        // design width; calls from other threads get the resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        }
        return super.getResources();

    }

    @Override
    public void onDestroy() {
        hideNotification();
        super.onDestroy();
        notificationManager = null;
    }

    protected void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the service is promoted to the foreground with the notification;
            // below that it is only posted under the same id, which hideNotification later
            // cancels.
            startForeground(NOTIFICATION_ONGOING_ID, getInCallNotification());
        } else {
            notificationManager.notify(NOTIFICATION_ONGOING_ID, getInCallNotification());
        }
    }

    protected void hideNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification that startForeground posted.
            stopForeground(true);
        } else {
            notificationManager.cancel(NOTIFICATION_ONGOING_ID);
        }
    }

    /**
     * 通知小图标
     */
    public abstract int getNotificationSmallIcon();

    /**
     * 通知简略文字
     */
    public abstract String getNotificationTicker();

    /**
     * 通知详情
     */
    public abstract String getNotificationContentText();

    public Notification getInCallNotification() {
        // Built silent: no defaults, sound or vibration, maximum priority, the app name as title,
        // neither ongoing nor auto-cancelled. Calling getInCallChannelId here also creates the
        // channel on API 26 and later.
        NotificationCompat.Builder runningNotify = new NotificationCompat.Builder(getBaseContext(), getInCallChannelId())
                .setSmallIcon(getNotificationSmallIcon())
                .setDefaults(0).setSound(null)
                .setWhen(System.currentTimeMillis()).setVibrate(new long[]{0})
                .setAutoCancel(false).setOngoing(false)
                .setTicker(getNotificationTicker()).setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(AppUtils.getAppName())
                .setContentText(getNotificationContentText());
        return runningNotify.build();
    }

    public String getInCallChannelId() {
        // The id is the app name plus ".run_live", so an app named "Notes" uses "Notes.run_live".
        String channelId = AppUtils.getAppName() + ".run_live";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, AppUtils.getAppName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(getNotificationContentText());
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            // Creating a channel whose id already exists does not reset its importance or sound;
            // only its name and description are updated.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }
}

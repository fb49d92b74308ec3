/*
 * Posts a system notification with the given title and text, first creating the high-importance
 * channel on Android 8.0 and later. Tapping it starts NotificationService with ACTION_CLICK and
 * dismisses the notification.
 */
package com.example.dingdongoa.receiver.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.dingdongoa.R;

/**
 * 系统通知：点击后由NotificationService把应用带到前台或启动应用
 */
public class NotifyCationUtil {
    private static final String CHANNEL_ID = "dingdongoa_push";
    private static final String CHANNEL_NAME = "消息通知";
    /**
     * Shared by every call in the process; the first notification gets 1, and after a process
     * restart the count starts again from 1.
     */
    private static int notifyId = 0;

    public static void showNotifyCation(Context context, String text, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(NotificationService.ACTION_CLICK);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Each message gets its own id, so a new one does not replace the last.
        manager.notify(++notifyId, builder.build());
    }
}

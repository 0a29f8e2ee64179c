/*
 * Posts system notifications that send the given Intent as a broadcast when tapped, and clears all
 * of the app's notifications.
 */
package com.obnotor.golf.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obnotor.golf.R;

import java.util.Random;

public class Notify {
    private static int MessageID = 0;

    public void notifcation(Context context, String content, Intent i, int resId, String action) {
        String title = context.getString(resId);
        // The ticker is the resource title, a space, then the content.
        notifcation(context, title + " " + content, title, content, i, action);
    }

    public void notifcation(Context context, String ticker, String title, String content, Intent i, String action) {
        // The random index is both the PendingIntent request code and the notification id, so each
        // call posts a new notification with its own intent instead of updating an earlier one.
        int index = new Random(System.nanoTime()).nextInt();
        PendingIntent pIntent = PendingIntent.getBroadcast(context, index, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificat = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis(); // notification time

        Notification.Builder nb = new Notification.Builder(context);
        // Defaults -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights;
        // auto-cancel removes the notification when it is tapped.
        nb.setAutoCancel(true).setDefaults(-1).setContentTitle(title).setContentText(content).setTicker(ticker)
                .setWhen(when).setSmallIcon(R.mipmap.ic_apks).setContentIntent(pIntent);
        notificat.notify(index, nb.build());
    }

    public void cancelNotify(Context context) {
        NotificationManager notificat = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, not only those from this class.
        notificat.cancelAll();
    }
}

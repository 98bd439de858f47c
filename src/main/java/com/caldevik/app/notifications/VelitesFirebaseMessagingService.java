/*
 * Turns incoming push messages into system notifications: onMessageReceived gets the notification
 * manager, drops messages without a notification payload, reads the title, body and an optional
 * "link" data entry, then createNotification builds the notification and showNotification posts
 * it. On Android O and later the channel is created lazily on the first message and kept in a
 * field, so it is registered once per service instance. Tapping a notification opens LoginActivity
 * in a fresh task that carries the link.
 */
package com.caldevik.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caldevik.app.R;
import com.caldevik.app.activities.LoginActivity;

public class VelitesFirebaseMessagingService extends FirebaseMessagingService {
    private static final String NOTIFICATION_CHANNEL = "VELITES_NOTIF_CHANNEL_ID";
    private static final String NOTIFICATION_CHANNEL_NAME = "Velites Notifications";

    private NotificationManager mNotificationManager = null;
    private NotificationChannel notificationChannel;

    public VelitesFirebaseMessagingService() {
        super();
    }

    @Override
    public void onNewToken(String s) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Fetched on every message before createNotification runs, because both createNotification
        // and showNotification read this field.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String messageId = remoteMessage.getMessageId();
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        // Data-only messages have no notification payload, so nothing is shown for them.
        if (remoteNotification == null) {
            return;
        }
        String title = remoteNotification.getTitle();
        String body = remoteNotification.getBody();
        // When the data map has no "link" entry this is null, and createNotification then adds no
        // extra.
        String link = remoteMessage.getData().get("link");

        Notification notification = createNotification(messageId, title, body, link);

        showNotification(notification);
    }

    private void showNotification(Notification notification) {
        // The id is a random int from 0 to 999998; notify replaces an earlier notification only
        // when the ids match.
        mNotificationManager.notify(((int) (Math.random() * 999999)), notification);
    }

    private Notification createNotification(String messageId, String title, String text, String link) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationChannel == null) {
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent notificationIntent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
        // together with it drops any existing task so LoginActivity starts at the root.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (link != null) {
            notificationIntent.putExtra("link", link);
        }

        // Each message gets a request code of its own, so every notification keeps its own
        // PendingIntent and link.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, messageId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notifications)
                .setColor(this.getResources().getColor(R.color.always_green))
                .setChannelId(NOTIFICATION_CHANNEL)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
    }

}

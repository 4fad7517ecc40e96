/*
 * Each broadcast builds one notification on the "reminders" channel, titled with the app name, and
 * posts it under the id taken from the notifID extra. Tapping it starts UnityPlayerActivity in a
 * new task and clears the activities above an existing one.
 */
package com.melnenor.weapons;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The reminder alarms fire here: it posts a notification that opens the game, with the reward
 * text for alarms whose notifType is "rew".
 */
public class NotifReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // Channels exist only from Android O; creating a channel that already exists on each alarm
        // does not add another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notif_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }

        Intent openGame = new Intent(context, UnityPlayerActivity.class);
        openGame.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        boolean reward = "rew".equals(intent.getStringExtra("notifType"));

        // Every notification uses request code 0, so FLAG_UPDATE_CURRENT reuses one PendingIntent
        // and refreshes its intent.
        builder.setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(reward ? R.string.notif_reward : R.string.notif_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, openGame, PendingIntent.FLAG_UPDATE_CURRENT));
        // Alarms without notifID use 0, so a later alarm replaces an earlier notification that has
        // the same id.
        notificationManager.notify(intent.getIntExtra("notifID", 0), builder.build());
    }
}

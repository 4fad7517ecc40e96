/*
 * Checks the scheduled reminders through Robolectric's shadow alarm and notification managers.
 * Alarms are told apart by their PendingIntent request code: 100401 and 100402 for the weekly pair
 * and 100001 for the daily reward. fire() triggers an alarm, lets the looper run, and returns the
 * newest notification. NotifReceiver is also called directly with notifType "rew".
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** Jobs 3 (weekly reminders) and 4 (daily reward reminder), and the notification they post. */
public class ReminderTest extends GameTest {

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Filters scheduled alarms by request code; if none match, the list is empty and get(0) in
     * callers throws.
     */
    List<ShadowAlarmManager.ScheduledAlarm> alarms(int requestCode) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                found.add(alarm);
            }
        }
        return found;
    }

    /**
     * Throws if firing posted no notification, because it reads the last element of the posted
     * list.
     */
    Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        alarms().fireAlarm(alarm);
        idle(10);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return posted.get(posted.size() - 1);
    }

    @Test
    public void weeklyAlarmsAreSetAtStartAndPostANotificationThatOpensTheGame() {
        start();
        ShadowAlarmManager.ScheduledAlarm first = alarms(100401).get(0), second = alarms(100402).get(0);
        // ActionDate is computed again here, so a 1000 ms slack covers the clock moving between
        // the two calls.
        assertEquals(activity.ActionDate(false).getTimeInMillis(), first.triggerAtTime, 1000);
        assertEquals(activity.ActionDate(true).getTimeInMillis(), second.triggerAtTime, 1000);
        // Repeats weekly: 7 × 86 400 000 = 604 800 000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, first.interval);

        Notification notification = fire(first);
        assertEquals(app.getString(R.string.notif_text), notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's content intent is expected to open UnityPlayerActivity.
        assertEquals(UnityPlayerActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void weeklyAlarmFallsOnTheDayAfterTuesdayOrFridayAtOneAtLeastADayAhead() {
        start();
        for (boolean second : new boolean[]{false, true}) {
            Calendar alarm = activity.ActionDate(second);
            // Expected Wednesday for the first alarm and Saturday for the second, at 13:00, at
            // least one day and under eight days ahead. For example, from Tuesday at 14:00 the
            // next Wednesday at 13:00 is only 23 h away, so the alarm falls a week later, 191 h
            // ahead.
            assertEquals(second ? Calendar.SATURDAY : Calendar.WEDNESDAY, alarm.get(Calendar.DAY_OF_WEEK));
            assertEquals(13, alarm.get(Calendar.HOUR_OF_DAY));
            long ahead = alarm.getTimeInMillis() - System.currentTimeMillis();
            assertTrue(ahead >= 86400000L && ahead < 8 * 86400000L);
        }
    }

    @Test
    public void dailyRewardAlarmIsSetOnceForTomorrowAndPostsItsNotification() {
        start();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Two calls must still leave a single alarm with code 100001.
        activity.SetDailyRewardNotif("");
        activity.SetDailyRewardNotif("");
        assertEquals(1, alarms(100001).size());
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(alarms(100001).get(0).triggerAtTime);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), alarm.get(Calendar.DAY_OF_YEAR));
        int hour = tomorrow.get(Calendar.HOUR_OF_DAY);
        // The expected hour is tomorrow's current hour, but 12 when that is past 13: at 15:xx the
        // alarm is tomorrow at 12, at 9:xx tomorrow at 9, at 13:xx tomorrow at 13.
        assertEquals(hour > 13 ? 12 : hour, alarm.get(Calendar.HOUR_OF_DAY));

        fire(alarms(100001).get(0));
        // Exactly one notification is posted, under id 100001.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100001) != null);
    }

    @Test
    public void rewardAlarmPostsTheRewardText() {
        // Calls the receiver directly, with no activity started.
        new NotifReceiver().onReceive(app, new Intent(app, NotifReceiver.class).putExtra("notifType", "rew"));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notif_reward), notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}

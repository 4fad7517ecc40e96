/*
 * Runs the app interactively. main launches one JUnit test through JUnitCore, which builds
 * UnityPlayerActivity under Robolectric and reads commands from standard input until it ends. Each
 * command either calls a public activity method by name through reflection or simulates a user or
 * system event. After each command, run(3000) advances the main looper in 10 ms steps and prints
 * changes to the screen, torch, vibration, started intents and notifications. The fields keep the
 * last printed values so that only changes print, and asked keeps the latest permission request
 * for Allow and Deny.
 */
package com.melnenor.weapons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android does, then plays the game's part: each input line
 * "Method argument" calls that public method of the running activity. Back, Home, Allow, Deny,
 * Alarms and "Click view_id" play the user's and the system's part; "Store product_id price" adds a
 * product to the billing stand-in's store. After each line the main looper
 * runs for 3 s of its clock, and the logs, what Unity receives and what the device does are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Prints each failure's trace and exits 0 when the test passed and 1 otherwise, so a caller
     * can read the outcome.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private UnityPlayerActivity activity;
    private Intent asked;
    /**
     * Last printed screen summary and torch state, starting as empty and off to match a fresh
     * activity.
     */
    private String screen = "", torch = "off";
    /**
     * vibrated is the last printed vibration length; notifications counts those already printed
     * and indexes the posted list.
     */
    private long vibrated;
    private int notifications;

    @Test
    public void run() throws Exception {
        // Sends all android.util.Log output to stdout, interleaved with the printed changes.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // A flash-capable camera "0" with its torch off exists before start, so flash commands
        // have a torch and run() can read it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
        System.out.println("> start");
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        // 7 s of looper time let startup work finish before the first command.
        run(7000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits at the first space only, so an argument may contain spaces; blank lines are
            // skipped, and a missing argument becomes "".
            String[] word = line.trim().split(" ", 2);
            if (word[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            String argument = word.length > 1 ? word[1] : "";
            if (word[0].equals("Back")) {
                // Down then up, as a full back press arrives.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (word[0].equals("Home")) {
                // Home sends the homekey close-dialogs broadcast, then pauses and stops the
                // activity, runs 1 s, and restarts and resumes it.
                app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
                controller.pause().stop();
                run(1000);
                controller.restart().resume();
            } else if (word[0].equals("Allow") || word[0].equals("Deny")) {
                // Needs an earlier permission request in asked; Allow or Deny before any request
                // throws a NullPointerException.
                String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // results starts as all zeros, which is PERMISSION_GRANTED. Allow also grants the
                // names in the shadow app, and Deny overwrites every entry with PERMISSION_DENIED.
                int[] results = new int[names.length];
                if (word[0].equals("Allow")) {
                    shadowOf(app).grantPermissions(names);
                } else {
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                // Answers the request by delivering a result for the intent that asked, carrying
                // the names and results extras.
                shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            } else if (word[0].equals("Alarms")) {
                ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
                // Prints and fires every scheduled alarm at once, whatever its trigger time.
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                    System.out.println("alarm " + shadowOf(alarm.operation).getRequestCode() + " at "
                            + new java.util.Date(alarm.triggerAtTime) + " every " + alarm.interval + " ms: fired");
                    alarms.fireAlarm(alarm);
                }
            } else if (word[0].equals("Store")) {
                // Store needs two words after the command; with only one, product[1] throws. The
                // price keeps any further spaces.
                String[] product = argument.split(" ", 2);
                com.android.billingclient.api.BillingClient.products.put(product[0], product[1]);
            } else if (word[0].equals("Click")) {
                int id = app.getResources().getIdentifier(argument, "id", app.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog that contains the id takes priority over the activity's views.
                View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
                view.performClick();
            } else {
                // Calls the first public method with that name, inherited ones included. A single
                // String parameter gets the argument; any other parameter gets null, which fails
                // for primitive types. Unknown names do nothing.
                for (Method method : UnityPlayerActivity.class.getMethods()) {
                    if (method.getName().equals(word[0])) {
                        Object[] values = new Object[method.getParameterCount()];
                        if (values.length == 1 && method.getParameterTypes()[0] == String.class) {
                            values[0] = argument;
                        }
                        method.invoke(activity, values);
                        break;
                    }
                }
            }
            // 3 s of looper time after every command.
            run(3000);
        }
    }

    /** Runs the main looper for ms of its clock, printing what the user would see change. */
    private void run(int ms) {
        // Advances in 10 ms steps so changes print close to when they happen; an ms below 10 still
        // runs one step.
        for (int t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent started;
            // Drains every started intent; a permission request is also kept in asked.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("started: " + started + " " + started.getExtras());
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                    asked = started;
                }
            }
            // Prints the summary only when it differs from the last one.
            String now = screen();
            if (!now.equals(screen)) {
                System.out.println("screen:" + now);
                screen = now;
            }
            CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            String torchNow = shadowOf(cameras).getTorchMode("0") ? "on" : "off";
            if (!torchNow.equals(torch)) {
                System.out.println("torch " + torchNow);
                torch = torchNow;
            }
            long vibratedNow = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
            // Prints only when the reported length changes, so a repeat of the same length prints
            // nothing.
            if (vibratedNow != vibrated) {
                System.out.println("vibrated " + vibratedNow + " ms");
                vibrated = vibratedNow;
            }
            java.util.List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            // Prints each notification posted since the last step and advances the count.
            for (; notifications < posted.size(); notifications++) {
                System.out.println("notification: " + posted.get(notifications).extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /**
     * Builds a list of names, each led by a space: black-overlay, a banner-in-<container> entry
     * for each container whose first child is shown, the loader or native ad views, dialog, and
     * finished. An empty string means none of these.
     */
    private String screen() {
        StringBuilder shown = new StringBuilder();
        if (activity.layout_fadeInOut.getVisibility() == View.VISIBLE) {
            shown.append(" black-overlay");
        }
        for (int id : new int[]{R.id.adshigh, R.id.ads, R.id.ads2}) {
            ViewGroup banners = activity.findViewById(id);
            // isShown also requires every ancestor to be visible, so a banner inside a hidden
            // container is not listed.
            if (banners.getChildCount() > 0 && banners.getChildAt(0).isShown()) {
                shown.append(" banner-in-").append(activity.getResources().getResourceEntryName(id));
            }
        }
        for (int id : new int[]{R.id.loader_view, R.id.native_fullscreen_interstitial_High, R.id.native_fullscreen_interstitial}) {
            if (activity.findViewById(id).isShown()) {
                shown.append(" ").append(activity.getResources().getResourceEntryName(id));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.append(" dialog");
        }
        if (activity.isFinishing()) {
            shown.append(" finished");
        }
        return shown.toString();
    }
}

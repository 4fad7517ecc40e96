/*
 * Drives the device-facing public methods of UnityPlayerActivity under Robolectric and checks
 * their effects through shadows: the camera torch, the vibrator, started intents, requested
 * permissions, and messages logged under the "Unity" and "Flurry" tags. Each test calls start()
 * first, so the activity is set up and the main looper has run 7 s of its clock before any call.
 * Later idle(ms) calls advance that clock so that delayed work, such as the torch blink, can run.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Jobs 15 (flash), 16 (vibrate), 17 (store and sharing links), 18 (share a picture) and 19 (analytics). */
public class DeviceTest extends GameTest {

    /**
     * Prefix of the web store link; the expected share text and OpenStore data are this plus a
     * package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Pops the next intent the activity started, so each call consumes one; with nothing pending
     * it gives null, which the storage test relies on.
     */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void flashBlinksTheTorchOnlyWithTheCameraPermission() throws Exception {
        // Declares a flash feature and one camera with id "0", torch off, before the activity
        // starts, so Flash has a torch to switch and the test can read its state.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
        start();
        // Without the CAMERA permission granted, the torch is expected to stay off 60 ms after the
        // call.
        activity.Flash("");
        idle(60);
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // Once granted, the torch is expected on 60 ms after the call and off again 50 ms later,
        // that is, by 110 ms.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.Flash("");
        idle(60);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        idle(50);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void cameraPermissionAnswerGoesToTheGame() {
        start();
        activity.RequestCameraPremission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Request code 1, answered once granted and once denied; each answer is expected to reach
        // the game, first as true and then as false.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Index 0 is skipped because the game has already received one message from start(), so
        // the two answers land at indices 1 and 2.
        assertEquals(Arrays.asList("ToyInst(Clone).GivePremissionToCameraFromAS true", "ToyInst(Clone).GivePremissionToCameraFromAS false"),
                sent().subList(1, 3));
    }

    @Test
    public void vibrateRunsFor30Milliseconds() {
        start();
        // The expected length is 30 ms even though the argument is "5".
        activity.Vibrate("5");
        idle(100);
        assertEquals(30, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void storeAndShareLinksStartTheirIntents() {
        start();
        activity.Share("");
        // The started intent carries the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.Rate("");
        // Rate uses the market scheme with this app's own package, More uses the developer page,
        // and OpenStore uses the web link with the package it is given.
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        activity.More("");
        assertEquals("market://developer?id=ExampleStudio", started().getDataString());
        activity.OpenStore("com.example.other");
        assertEquals(STORE + "com.example.other", started().getDataString());
    }

    @Test
    public void shareMoreAsksForStorageFirstThenSendsThePicture() {
        start();
        activity.ShareMore("gun");
        // Without storage permission, the permission request is the only started intent; the
        // following null shows that no send intent was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        assertNull(started());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.ShareMore("gun");
        Intent send = started();
        assertEquals("image/jpeg", send.getType());
        // Expected path: the external storage root, then /Pictures/, the studio folder, and the
        // argument plus .jpg; with "gun" the file is gun.jpg.
        assertEquals(Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/Pictures/ExampleStudio/gun.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void flurryEventsAreLogged() {
        start();
        // "Menu***Play" is expected to log "Menu {click=Play}": the part before *** is the event
        // name and the part after becomes the click value. callFlurry_single logs the name alone.
        // Only the last two Flurry entries are compared, so earlier entries are ignored.
        activity.callFlurry("Menu***Play");
        activity.callFlurry_single("Shop");
        assertEquals(Arrays.asList("Menu {click=Play}", "Shop"), log("Flurry").subList(log("Flurry").size() - 2, log("Flurry").size()));
    }
}

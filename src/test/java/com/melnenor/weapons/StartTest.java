/*
 * Tests, through the Robolectric activity that GameTest's start launches, that start builds every
 * ad and Unity view, embeds the Unity player, loads both start interstitials and the rewarded
 * video, and stores removeAdsBought as 0. The first message sent must set the language. Pause,
 * focus, configuration, touch and key input must reach the Unity player, which is quit on destroy.
 * Each test calls start before it reads activity, app or the logs.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

/** Jobs 1 (start), 2 (language) and 20 (Unity plumbing). */
public class StartTest extends GameTest {

    @Test
    public void startShowsTheGameAndStartsLoadingAds() {
        start();
        assertTrue(app instanceof AppClass);
        for (int id : new int[]{R.id.for_unity, R.id.adshigh, R.id.ads, R.id.ads2, R.id.loader_view,
                R.id.native_fullscreen_interstitial_High, R.id.native_fullscreen_interstitial}) {
            assertNotNull(activity.findViewById(id));
        }
        // The Unity player view must be child 0 of the for_unity container, not just somewhere in
        // the layout.
        assertEquals(activity.mUnityPlayer, ((android.view.ViewGroup) activity.findViewById(R.id.for_unity)).getChildAt(0));
        assertTrue(StartInterstitials.ad_int_START.isLoaded());
        assertTrue(StartInterstitials.ad_int_START_HIGH.isLoaded());
        assertTrue(activity.rewardedInterstitialAd != null);
        assertTrue(log("RewardedVideo").contains("onRewardedVideoAdLoaded"));
        // Exactly two entries under the "!!!" tag must start with onInterstitialLoaded, so an
        // extra or missing load fails.
        assertEquals(2, log("!!!").stream().filter(m -> m.startsWith("onInterstitialLoaded")).count());
        // The default -1 makes this fail when the key was never written, so 0 means start stored
        // it.
        assertEquals(0, app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).getInt("removeAdsBought", -1));
    }

    @Test
    public void startSetsTheLanguage() {
        start();
        // Index 0: any message sent before the language one breaks this.
        assertEquals("_LNG.SetLanguage local_en", sent().get(0));
    }

    @Test
    public void unityGetsLifecycleInputAndIsQuitOnDestroy() {
        start();
        controller.pause();
        activity.onWindowFocusChanged(true);
        activity.onConfigurationChanged(new Configuration());
        // This touch, the key event dispatched next and the volume key-down are the three
        // injectEvent entries counted below.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchKeyEvent(new KeyEvent(0, "abc", 0, 0));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        controller.resume();
        java.util.List<String> unity = log("UnityPlayer");
        assertTrue(unity.containsAll(java.util.Arrays.asList("pause", "windowFocusChanged true", "configurationChanged 0")));
        assertEquals(3, unity.stream().filter(m -> m.startsWith("injectEvent")).count());
        // resume must be the newest Unity entry, logged after all the events injected while
        // paused.
        assertEquals("resume", unity.get(unity.size() - 1));

        controller.pause().stop().destroy();
        assertEquals("quit", log("UnityPlayer").get(log("UnityPlayer").size() - 1));
        assertEquals("0", activity.read("INT_ON_START"));
        // After destroy, no receiver for ACTION_CLOSE_SYSTEM_DIALOGS may remain registered on the
        // application.
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).iterator().hasNext());
    }
}

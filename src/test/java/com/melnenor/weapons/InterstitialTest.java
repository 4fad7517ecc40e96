/*
 * Drives the interstitial paths: Eclipse_Reklame's fade overlay and native ad, the fallback to
 * AdMob and then IronSource when fills are off, the IronSource-only path, the continue screen from
 * prikaziContinue, and the back key. Timing comes from the main looper clock through idle(ms), and
 * outcomes from view visibility and the UnityPlayer, Flurry, IronSource and Unity log tags. Fill
 * flags, startAdShowed and the ad count are static, so tests that change them mid-test reset what
 * the next step needs.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import org.junit.Test;

/** Jobs 6 (interstitial between screens), 7 (IronSource only), 11 (continue screen) and 12 (back key). */
public class InterstitialTest extends GameTest {

    /**
     * Message the game gets when play resumes after a continue screen or native ad; tests look for
     * it in sent().
     */
    static final String RESUMED = "Main Camera.nastaviContinueIzAS ok";

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    List<String> flurry() {
        return log("Flurry");
    }

    @Test
    public void eclipsePausesUnderTheOverlayShowsTheNativeHighAdAndResumes() {
        start();
        // Expected timeline: the overlay shows and the player pauses at once; by 1.3 s the high
        // native ad shows instead of the normal one; by 2.6 s the player has resumed; by 4.0 s the
        // overlay is gone.
        activity.Eclipse_Reklame("menu");
        assertEquals(View.VISIBLE, activity.layout_fadeInOut.getVisibility());
        assertEquals("pause", log("UnityPlayer").get(log("UnityPlayer").size() - 1));
        idle(1300);
        assertTrue(shown(R.id.native_fullscreen_interstitial_High));
        assertFalse(shown(R.id.native_fullscreen_interstitial));
        idle(1300);
        assertEquals("resume", log("UnityPlayer").get(log("UnityPlayer").size() - 1));
        idle(1400);
        assertEquals(View.GONE, activity.layout_fadeInOut.getVisibility());
    }

    @Test
    public void eclipseFallsBackToAdMobThenIronSource() throws Exception {
        // With native ads unfilled, the eclipse is expected to show the AdMob high interstitial
        // instead.
        AdLoader.fill = false;
        start();
        activity.Eclipse_Reklame("menu");
        idle(4000);
        assertTrue(flurry().contains("AdsShown: AdMob_Int_HIGH"));

        // Interstitial fill is turned off and both start interstitials are reloaded, so AdMob has
        // none; reklama_Home_NoAdmob then lets IronSource load one.
        InterstitialAd.fill = false;
        StartInterstitials.ad_int_START_HIGH.loadAd(null);
        StartInterstitials.ad_int_START.loadAd(null);
        activity.reklama_Home_NoAdmob("");
        idle(100);
        // Resets brojReklama before Eclipse_Reklame1 so that this attempt counts among the first
        // ones.
        noAdsYet();
        activity.Eclipse_Reklame1("menu");
        idle(100);
        assertTrue(flurry().contains("AdsShown: IronSource"));
    }

    @Test
    public void anEmptyFlagFileReadsAsEmpty() throws Exception {
        start();
        activity.write("", "INT_ON_START");
        String[] read = new String[2];
        // Both reads run on a daemon thread joined with a 10 s limit, so a read that blocks cannot
        // hang the test; it leaves nulls and fails the array check instead.
        Thread reading = new Thread(() -> {
            read[0] = activity.read("INT_ON_START");
            read[1] = StartInterstitials.read("INT_ON_START");
        });
        reading.setDaemon(true);
        reading.start();
        reading.join(10000);
        assertArrayEquals(new String[]{"", ""}, read);
    }

    @Test
    public void ironSourceOnlyInterstitialLoadsWhenNotReadyAndShowsWhenReady() {
        start();
        // The first call finds no IronSource ad ready and logs NoFill; the second shows the ad
        // loaded meanwhile.
        activity.reklama_Home_NoAdmob("");
        idle(100);
        assertTrue(flurry().contains("Ads : NoFill Sarzer"));
        activity.reklama_Home_NoAdmob("");
        idle(100);
        assertTrue(flurry().contains("AdsShown: IronSource Sarzer"));
        // With fill off, the two calls together are expected to show only one more interstitial,
        // bringing the count to two, and to log once under "Nema Interstitial2".
        IronSource.interstitialFill = false;
        StartInterstitials.show_AdMob_Int_NoAdmob(0);
        idle(100);
        StartInterstitials.show_AdMob_Int_NoAdmob(0);
        assertEquals(2, log("IronSource").stream().filter(m -> m.equals("interstitial shown")).count());
        assertEquals(1, log("Nema Interstitial2").size());
    }

    @Test
    public void continueWithoutAStartAdShowsTheNativeHighAdAndItsLabelResumes() {
        start();
        // start() is expected to leave a start ad recorded, as the next test relies on; 0 here
        // makes continue show an ad.
        AppOpenManager.startAdShowed = 0;
        activity.prikaziContinue("");
        idle(600);
        assertTrue(shown(R.id.loader_view));
        // Continue hides the loader and shows the high native ad without resuming; only tapping
        // the label hides the ad and sends RESUMED.
        activity.findViewById(R.id.continue_button).performClick();
        assertFalse(shown(R.id.loader_view));
        assertTrue(shown(R.id.native_fullscreen_interstitial_High));
        assertFalse(sent().contains(RESUMED));
        activity.findViewById(R.id.tap_to_continue_label).performClick();
        assertFalse(shown(R.id.native_fullscreen_interstitial_High));
        assertTrue(sent().contains(RESUMED));
    }

    @Test
    public void continueResumesWithoutAnAdAfterAStartAdOrWithAdsRemoved() {
        start();
        // Round 0 relies on the start ad recorded by start(). Round 1 clears that record but sets
        // removeAdsBought, so both rounds must resume at once with no ad.
        for (int round = 0; round < 2; round++) {
            activity.prikaziContinue("");
            idle(600);
            activity.findViewById(R.id.continue_button).performClick();
            assertFalse(shown(R.id.native_fullscreen_interstitial_High));
            assertEquals(RESUMED, sent().get(sent().size() - 1));
            AppOpenManager.startAdShowed = 0;
            removeAds();
        }
    }

    @Test
    public void continueWithNoNativeAdRunsTheEclipse() {
        // With native ads unfilled, continue is expected to fall through to the eclipse, which the
        // visible fade overlay shows.
        AdLoader.fill = false;
        start();
        AppOpenManager.startAdShowed = 0;
        activity.prikaziContinue("");
        idle(600);
        activity.findViewById(R.id.continue_button).performClick();
        assertEquals(View.VISIBLE, activity.layout_fadeInOut.getVisibility());
    }

    @Test
    public void backClosesAShownNativeAdAndResumesElseGoesToUnity() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With nothing shown, back is expected to reach the player as an injected event.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(log("UnityPlayer").get(log("UnityPlayer").size() - 1).startsWith("injectEvent"));

        activity.Eclipse_Reklame("menu");
        idle(4000);
        // Saves the index of the next UnityPlayer entry, so that the entry written by back can be
        // checked as resume.
        int injected = log("UnityPlayer").size();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(shown(R.id.native_fullscreen_interstitial_High));
        assertEquals(RESUMED, sent().get(sent().size() - 1));
        assertEquals("resume", log("UnityPlayer").get(injected));
    }
}

/*
 * Checks rewarded video and rewarded interstitial. An ImaLi call asks whether an ad is available
 * and the show call plays it. The game is expected to receive an "ima" status message and then a
 * watched message. The static fill flags decide which network serves.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Jobs 8 (rewarded video) and 9 (rewarded interstitial). */
public class RewardTest extends GameTest {

    @Test
    public void rewardedVideoIsReportedAndRewardedFromAdMobOrElseIronSource() {
        // Each pass starts a new activity. Pass one fills only AdMob and pass two only IronSource,
        // and the same two messages are expected either way.
        for (boolean adMob : new boolean[]{true, false}) {
            RewardedVideoAd.fill = adMob;
            IronSource.rewardedVideoFill = !adMob;
            start();
            // Logs build up across both passes, so only messages after this count are compared.
            int before = sent().size();
            activity.ImaLiVideoReward("");
            activity.ShowRewardVide0("");
            idle(100);
            assertEquals(Arrays.asList("MenuHolder.IzAS_statusRewardVideo ima", "MenuHolder.IzAS_OdgledaoVideo ima"), sent().subList(before, sent().size()));
            assertTrue(log(adMob ? "AdMob" : "IronSource").contains("rewarded video shown"));
        }
    }

    @Test
    public void noRewardedVideoIsReportedOrShownWhenNeitherHasOne() {
        RewardedVideoAd.fill = false;
        IronSource.rewardedVideoFill = false;
        start();
        activity.ImaLiVideoReward("");
        activity.ShowRewardVide0("");
        idle(100);
        // Only start()'s message reaches the game, and the failed-load entry is logged twice.
        assertEquals(1, sent().size());
        assertEquals(2, Collections.frequency(log("RewardedVideo"), "onRewardedVideoAdFailedToLoad3"));
    }

    @Test
    public void rewardedInterstitialIsReportedRewardedAndReloaded() {
        start();
        activity.ImaLiInterRewarded("");
        activity.showRewardedInterstitial("");
        idle(100);
        assertEquals(Arrays.asList("MenuHolder.IzAS_statusRewardInt ima", "MenuHolder.IzAS_OdgledaoInter ima"), sent().subList(1, 3));
        // Loaded twice: once at start and again after the ad is shown.
        assertEquals(2, Collections.frequency(log("RewardedInterstitial"), "RewInterstOnAdLoaded"));
    }

    @Test
    public void noRewardedInterstitialIsReportedOrShownWhenNoneLoaded() {
        RewardedInterstitialAd.fill = false;
        start();
        activity.ImaLiInterRewarded("");
        activity.showRewardedInterstitial("");
        idle(100);
        // Nothing beyond start()'s message reaches the game, and the "rewarded" tag gets two
        // entries.
        assertEquals(1, sent().size());
        assertEquals(2, log("rewarded").size());
        assertFalse(log("AdMob").contains("rewarded interstitial shown"));
    }
}

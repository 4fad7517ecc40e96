package com.melnenor.weapons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, with each stand-in filling, and reads what Unity receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    Application app;
    ActivityController<UnityPlayerActivity> controller;
    UnityPlayerActivity activity;

    /** Static state starts fresh in a new process; the tests share one. */
    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InterstitialAd.fill = AdView.fill = AdLoader.fill = RewardedVideoAd.fill = RewardedInterstitialAd.fill = AppOpenAd.fill = true;
        IronSource.interstitialFill = IronSource.rewardedVideoFill = IronSource.bannerFill = true;
        BillingClient.products.clear();
        BillingClient.owned.clear();
        AppOpenManager.startAdShowed = 0;
        AppClass.isHomeClicked = false;
        noAdsYet();
    }

    /** Past the first two, one ad attempt in a hundred is skipped at random. */
    static void noAdsYet() throws Exception {
        Field adCount = UnityPlayerActivity.class.getDeclaredField("brojReklama");
        adCount.setAccessible(true);
        adCount.setInt(null, 0);
    }

    void start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle(7000);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void removeAds() {
        app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).edit().putInt("removeAdsBought", 1).commit();
    }

    /** The messages of a log tag, oldest first; tag "Unity" holds what the game received. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> sent() {
        return log("Unity");
    }
}

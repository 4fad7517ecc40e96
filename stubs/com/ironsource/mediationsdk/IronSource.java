// Stand-in for the IronSource mediation SDK, which is not rebuilt here: every load fills (unless a test turns that kind's
// fill off), and a rewarded video loads by itself after init, as the SDK does. Show reports opened,
// the reward for a rewarded video, then closed. Listener calls come on the main looper. An init for
// all ad units starts a new session, with no interstitial loaded.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    /**
     * Only BANNER here; the SDK's enum also names interstitial, rewarded video and offerwall
     * units.
     */
    public enum AD_UNIT { BANNER }

    public static boolean interstitialFill = true, rewardedVideoFill = true, bannerFill = true;

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady, rewardedVideoAvailable;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Past the log line, an init that names units does nothing in this stub, while the SDK starts
     * initializing those units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey + " " + java.util.Arrays.toString(adUnits));
        if (adUnits.length == 0) {
            interstitialReady = false;
            loadRewardedVideo();
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = interstitialFill;
                if (interstitialFill) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        Log.i("IronSource", "interstitial shown");
        post(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    private static void loadRewardedVideo() {
        post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAvailable = rewardedVideoFill;
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoFill);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            return;
        }
        rewardedVideoAvailable = false;
        Log.i("IronSource", "rewarded video shown");
        post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
                rewardedVideoListener.onRewardedVideoAdClosed();
                loadRewardedVideo();
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(new Runnable() {
            @Override
            public void run() {
                if (bannerFill) {
                    banner.bannerListener.onBannerAdLoaded();
                } else {
                    banner.bannerListener.onBannerAdLoadFailed(new IronSourceError(606, "No fill"));
                }
            }
        });
    }

    /**
     * Empty in this stub, unlike the SDK, which expects onPause and onResume to follow the
     * activity's lifecycle.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}

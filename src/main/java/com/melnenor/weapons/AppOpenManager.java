/*
 * Each instance keeps one ad and the activity last resumed, and its constructor registers it for
 * the lifecycle callbacks of every activity and starts the first load at once. A loaded ad waits
 * in appOpenAd until showAdIfAvailable finds an activity, and dismissal clears it, so one loaded
 * ad is shown at most once. Only the resume manager loads again after a dismissal; the start
 * manager stays empty once its ad is closed. startAdShowed is static, so a show by one start
 * manager stops every start manager.
 */
package com.melnenor.weapons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it over the current activity when asked and one is loaded; the
 * next one loads once it closes. The start manager asks by itself, once, as soon as both its ad
 * and an activity are there, unless ads are removed, and then sets startAdShowed to 1. Asking the
 * resume manager answers one Home key press.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts at 0 and is set to 1 when a start manager shows its ad; it lives only in memory, not
     * in storage.
     */
    public static int startAdShowed = 0;

    private final Application application;
    private final String adUnitId;
    private final boolean onStart;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application application, String adUnitId, boolean onStart) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.onStart = onStart;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), BuildConfig.AppOpenOrient,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // The start ad may load before or after the first activity resumes, so
                        // trying both here and in onActivityResumed covers either order.
                        if (onStart) {
                            showAdIfAvailable();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AppOpenManager", "FailedToLoad " + loadAdError);
                    }
                });
    }

    public void showAdIfAvailable() {
        // The resume manager clears the Home flag before its other checks, so a request is used up
        // even when no ad is loaded or no activity is tracked.
        if (!onStart) {
            AppClass.isHomeClicked = false;
        } else if (startAdShowed != 0 || application.getSharedPreferences(application.getPackageName() + ".v2.playerprefs",
                Context.MODE_PRIVATE).getInt("removeAdsBought", 0) >= 1) {
            return;
        }
        if (appOpenAd == null || currentActivity == null) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the shown ad makes later asks return early until a new load completes.
                appOpenAd = null;
                if (!onStart) {
                    fetchAd();
                }
            }
        });
        appOpenAd.show(currentActivity);
        if (onStart) {
            startAdShowed = 1;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (onStart) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity after a newer one
        // resumed keeps the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

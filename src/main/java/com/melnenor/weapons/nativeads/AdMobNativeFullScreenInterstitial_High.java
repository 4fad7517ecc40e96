/*
 * The view inflates its layout into itself. LoadNativeAd fills nativeAd, isNativeAdLoaded reports
 * whether one is waiting, and ShowInterstitial puts the ad's headline on screen and clears the ad,
 * so each load gives one show. Closing takes two steps: the label only reports to the listener,
 * and CloseInterstititial hides the view. Every report goes to one listener, called without a null
 * check, so it must be set before loading or any click.
 */
package com.melnenor.weapons.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.melnenor.weapons.R;

/**
 * A native ad shown full screen over the game, with its headline. A click on the ad reports
 * OnNativeOpened and the tap-to-continue label reports onInterstitialClosed. A loaded ad is shown
 * once.
 */
public class AdMobNativeFullScreenInterstitial_High extends RelativeLayout {

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * Holds the loaded ad until ShowInterstitial takes it; it is null before any load and after a
     * show.
     */
    private UnifiedNativeAd nativeAd;
    private final TextView headline;

    public AdMobNativeFullScreenInterstitial_High(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.native_interstitial, this);
        headline = findViewById(R.id.native_headline);
        headline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adMobNativeFullScreenInterface.OnNativeOpened();
            }
        });
        findViewById(R.id.tap_to_continue_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface interf) {
        adMobNativeFullScreenInterface = interf;
    }

    public void LoadNativeAd(Activity activity, String unitId) {
        // A new loader is built on every call, so loading again before a show replaces the ad that
        // is waiting.
        new AdLoader.Builder(activity, unitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                nativeAd = ad;
                adMobNativeFullScreenInterface.onInterstitialLoaded();
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure leaves an earlier loaded ad in place, so isNativeAdLoaded can still be
                // true after this report.
                adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        // A loaded ad is a precondition; with none waiting, getHeadline throws a
        // NullPointerException.
        headline.setText(nativeAd.getHeadline());
        nativeAd = null;
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        // This only hides the view; onInterstitialClosed is not called here.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}

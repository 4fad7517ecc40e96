/*
 * Wraps a full-screen native ad view found in the activity's layout: it loads an ad on start and
 * shows it when a caller asks. CallInterstitial shows the ad only if the view reports one loaded;
 * otherwise it starts a load so a later call can show it. When the view's listener reports a
 * close, the view reference is dropped, so the next load looks the view up again and attaches a
 * new listener. The callback interface must be set before an ad opens or back is pressed, because
 * both paths call it without a null check.
 */
package com.melnenor.weapons.nativeads;

import android.app.Activity;
import android.util.Log;

import com.melnenor.weapons.R;

public class InterstitialHelper_High {


    /**
     * Callbacks to the host; only InterstitialClosed and OnNativeOpened are invoked in this class.
     */
    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void OnNativeOpened();
        void ImageUseInterstitialFinished();
    }

    InterstitialHelperInterface InterstitialHelperInterface;
    /**
     * Cached ad view, null before the first load and again after the listener reports a close.
     */
    AdMobNativeFullScreenInterstitial_High adMobNativeFullScreenInterstitial_High;
    public Activity activityInstance = null;
    int viewId = R.id.native_fullscreen_interstitial_High;
    String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public InterstitialHelper_High(Activity activity) {
        activityInstance = activity;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interf) {
        InterstitialHelperInterface = interf;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Neither argument is read; returns true only when this call showed an ad.
     */
    public boolean CallInterstitial(Activity activity, String action) {

        if(CustomNativeInterstitialReadyAnPlayed()){
            return true;
        }
        return false;

    }

    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeFullScreenInterstitial_High == null) {
                // Needs the view in the activity's current layout; a missing id yields null and
                // the next line throws.
                adMobNativeFullScreenInterstitial_High = activityInstance.findViewById(viewId);
                adMobNativeFullScreenInterstitial_High.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial_High.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        Log.e("!!!", "onInterstitialFailedToLoadNAT  HIGH");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("!!!", "onInterstitialLoaded  HIGH");
                    }

                    @Override
                    public void onInterstitalShown() {
                        Log.e("!!!", "onInterstitalShown  HIGH");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e("!!!", "i onInterstitialClosed  HIGH");
                        adMobNativeFullScreenInterstitial_High.CloseInterstititial();
                        // Clearing it makes the next load find the view again and register a fresh
                        // listener.
                        adMobNativeFullScreenInterstitial_High = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        Log.e("!!!", "i OnNativeOpened  HIGH");
                        InterstitialHelperInterface.OnNativeOpened();
                    }

                });
            }
            // Runs even when the view was already cached, so each miss in CallInterstitial
            // requests a new ad.
            adMobNativeFullScreenInterstitial_High.LoadNativeAd(activityInstance, adUnitId);
        }
    }


    // Shows the ad if it is ready; otherwise starts loading it for the next call.
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if(adMobNativeFullScreenInterstitial_High!=null){
            if (adMobNativeFullScreenInterstitial_High.isNativeAdLoaded()){
                adMobNativeFullScreenInterstitial_High.ShowInterstitial();
                return true;
            }
        }
        loadNativeFullScreenInterstitial();
        return false;
    }



    /**
     * Notifies the host before checking visibility, so InterstitialClosed fires even with no ad on
     * screen; returns true only when a visible ad was hidden.
     */
    public boolean onBackPressed() {
        InterstitialHelperInterface.InterstitialClosed();
        if(adMobNativeFullScreenInterstitial_High!=null) {
            if (adMobNativeFullScreenInterstitial_High.isVisible()) {
                // Unlike the listener's close path, the field is kept here, so later calls reuse
                // the same view.
                adMobNativeFullScreenInterstitial_High.CloseInterstititial();
                return true;
            }
        }
        return  false;
    }

    public boolean isShown() {
        // Checks for null first, so this is false before the first load and after a listener
        // close.
        return (adMobNativeFullScreenInterstitial_High != null) && adMobNativeFullScreenInterstitial_High.isVisible();
    }



}

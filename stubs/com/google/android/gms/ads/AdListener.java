// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the listener of banners, interstitials and native
// loads, with the calls that the project overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

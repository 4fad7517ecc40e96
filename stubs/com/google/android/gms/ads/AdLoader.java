// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a native ad load fills every time (unless a test
// sets fill to false) with an ad whose headline names its unit; the answer comes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    public static boolean fill = true;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    builder.onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Native ad " + builder.adUnitId));
                } else {
                    builder.adListener.onAdFailedToLoad(AdError.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

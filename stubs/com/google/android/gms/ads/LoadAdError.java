// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

package com.melnenor.weapons.nativeads;

import android.app.Activity;

import com.melnenor.weapons.BuildConfig;
import com.melnenor.weapons.R;

/**
 * The default native full-screen interstitial: the high one's calls on its own view and ad unit.
 */
public class InterstitialHelper extends InterstitialHelper_High {

    public InterstitialHelper(Activity activity) {
        super(activity);
        viewId = R.id.native_fullscreen_interstitial;
        adUnitId = BuildConfig.ADM_NATIVE_FUll_Interstial;
    }
}

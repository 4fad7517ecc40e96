// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the reward of a rewarded interstitial.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}

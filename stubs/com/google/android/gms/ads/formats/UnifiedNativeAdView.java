// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: named only by an empty method of the activity.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAdView {
}

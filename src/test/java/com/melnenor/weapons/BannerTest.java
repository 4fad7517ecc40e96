/*
 * Each test starts the activity, asks for banners through ShowBanner or HideBanner, lets queued
 * work run with idle, and then reads the result from the three banner containers. The expected
 * strings show which banner is on screen, so one assertion checks all three containers at once.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

/** Job 5: banners. */
public class BannerTest extends GameTest {

    /** Which of high, default and IronSource banners shows, as "HDI" with '-' for hidden or absent. */
    String shown() {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.adshigh, R.id.ads, R.id.ads2}) {
            ViewGroup layout = activity.findViewById(id);
            // A container counts as showing only if it has a child and its first child is visible,
            // so an empty container reads '-'.
            boolean visible = layout.getChildCount() > 0 && layout.getChildAt(0).getVisibility() == View.VISIBLE;
            shown.append(visible ? "HDI".charAt(shown.length()) : '-');
        }
        return shown.toString();
    }

    @Test
    public void firstCallCreatesAllThreeAndTheHighestLoadedShowsUntilHidden() {
        start();
        activity.ShowBanner("");
        // Nothing is visible before the loads finish.
        assertEquals("---", shown());
        idle(100);
        assertEquals("H--", shown());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ads)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ads2)).getChildCount());
        activity.HideBanner("");
        idle(100);
        assertEquals("---", shown());
    }

    @Test
    public void bannersThatLoadAfterHideBannerStayHidden() {
        start();
        activity.ShowBanner("");
        activity.HideBanner("");
        idle(100);
        assertEquals("---", shown());
    }

    @Test
    public void defaultThenIronSourceShowWhenTheOnesBeforeThemDoNotLoad() {
        AdView.fill = false;
        IronSource.bannerFill = true;
        start();
        activity.ShowBanner("");
        idle(100);
        assertEquals("--I", shown());

        // With this set, the next ShowBanner puts the default banner on screen in place of the
        // IronSource one.
        activity.f_AdmobBan_Ucitan = true;
        activity.ShowBanner("");
        idle(100);
        assertEquals("-D-", shown());
    }

    @Test
    public void noBannerShowsOnceAdsAreRemoved() {
        removeAds();
        start();
        activity.ShowBanner("");
        idle(100);
        assertEquals("---", shown());
        // With ads removed, the high container gets no banner view at all, not just a hidden one.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adshigh)).getChildCount());
    }

    @Test
    public void aFailedIronSourceBannerIsTakenOut() {
        IronSource.bannerFill = false;
        start();
        activity.ShowBanner("");
        idle(100);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ads2)).getChildCount());
    }
}

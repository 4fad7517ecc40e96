/*
 * Checks the exit dialogs opened by show_custom_exit and custom_exit. Opening one hides the banner
 * in adshigh. One button closes the dialog and brings the banner back, another finishes the
 * activity, and in custom_exit a third opens the developer store page. open() runs the shared
 * steps (start, show the banner, open, then assert the dialog shows and the banner is hidden), so
 * each check begins from that state.
 */
package com.melnenor.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: the exit dialogs. */
public class ExitDialogTest extends GameTest {

    boolean bannerShown() {
        // Reads the first child of adshigh, so it throws if no banner view was added; call it only
        // after ShowBanner has run.
        return ((ViewGroup) activity.findViewById(R.id.adshigh)).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    Dialog open(Runnable opener) {
        start();
        activity.ShowBanner("");
        // Each idle(100) lets posted UI work run before visibility is read.
        idle(100);
        opener.run();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(bannerShown());
        return dialog;
    }

    @Test
    public void exitDialogExitsOrGoesBackToTheGameAndBanner() {
        Dialog dialog = open(() -> activity.show_custom_exit(""));
        dialog.findViewById(R.id.button3).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(bannerShown());

        activity.show_custom_exit("");
        dialog.findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customExitOpensWithoutAnExitBannerAndEachButtonDoesItsPart() {
        // AdviewExitBanner is static, so it keeps this null value across tests; custom_exit then
        // opens with no exit banner.
        UnityPlayerActivity.AdviewExitBanner = null;
        Dialog dialog = open(() -> activity.custom_exit(null));
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("market://developer?id=ExampleStudio", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Each button gets a fresh open(), which starts a new activity, since the previous click
        // left the dialog closed.
        dialog = open(() -> activity.custom_exit(null));
        dialog.findViewById(R.id.button3).performClick();
        idle(100);
        assertTrue(bannerShown());

        dialog = open(() -> activity.custom_exit(null));
        dialog.findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }
}

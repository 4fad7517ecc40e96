/*
 * Loads and shows AdMob interstitials from two ad units, a high one and a default one, and offers
 * a separate IronSource interstitial path. Init_ADS must run first: it stores the application
 * context in the shared static appCon, then creates both ads and starts loading them. Their
 * listeners log each event to Flurry and request a new ad after each close. show_AdMob_Int picks
 * which loaded ad to show from its caso argument. The default unit's load callback shows that ad
 * by itself at most once, guarded by a flag kept in a private file through write and read.
 */
package com.melnenor.weapons;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StartInterstitials {

    /**
     * Set by Init_ADS; write and read open files through it, so they fail until Init_ADS has run.
     */
    public static Context appCon;
    public static Activity appActivity;

    public static InterstitialAd ad_int_START;
    public static InterstitialAd ad_int_START_HIGH;

    private boolean childDirected=false;

    public StartInterstitials() {

    }

    /**
     * The cases have no break, so a case whose ad is not loaded falls into the next one. For
     * example, caso 0 with the high ad unloaded checks the default ad, then enters default, which
     * checks the high ad again, requests a new high ad, then shows the default ad or requests one.
     * caso 1 skips the first high check, and any other value goes straight to default. Both ad
     * fields must already exist, so Init_ADS has to be called first.
     */
    public static void show_AdMob_Int(int caso) {
        switch (caso) {
            case 0:
                if (ad_int_START_HIGH.isLoaded()) {
                    Log.e("admobint_HIGH","admobint_HIGH -> Show  case 0");
                    ad_int_START_HIGH.show();
                    return;
                }

            case 1:
                if (ad_int_START.isLoaded()) {
                    Log.e("admobint_default","admobint_default -> Show   case 1");
                    ad_int_START.show();
                    return;
                }
            default:
                // 1. Idemo sa ad HIGH
                if (ad_int_START_HIGH.isLoaded()) {
                    Log.e("admobint_HIGH","admobint_HIGH -> Show   case  def");
                    ad_int_START_HIGH.show();
                    return;
                }

                // The high ad is requested before the default ad is tried, so one may be ready for
                // a later call even when the default ad is shown now.
                ad_int_START_HIGH.loadAd(new AdRequest.Builder().build());

                if (ad_int_START.isLoaded()) {
                    Log.e("admobint_default","admobint_default -> Show    case def");
                    ad_int_START.show();
                    return;
                }
                Log.e("admob","admob -> AdRequest");
                ad_int_START.loadAd(new AdRequest.Builder().build());

                Log.e("Nije childDir","Nije childDir Inter Ad018");
                return;
        }
    }

    /**
     * caso is not used. The IronSource ad is shown only when it is ready; otherwise a load is
     * started so that a later call can show it.
     */
    public static void show_AdMob_Int_NoAdmob(int caso) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
            return;
        } else {
            IronSource.loadInterstitial();
            Log.e("Nema Interstitial2","Nema Interstitial2!!!");
        }
    }

    public static void Init_ADS(Context mContext) {
        // The application context is kept instead of the passed one, since it outlives any
        // activity that called this.
        appCon = mContext.getApplicationContext();

        ad_int_START_HIGH = new InterstitialAd(appCon);
        ad_int_START_HIGH.setAdUnitId(BuildConfig.ADMOB_INT_HIGH);
        // The listener is attached before the first loadAd below, so callbacks from that first
        // load are received.
        ad_int_START_HIGH.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob HIGH", "AdMobInt_START HIGH -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START HIGH -> Loaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("admob HIGH", "AdMobInt HIGH-> FailedToLoad" + i);
                FlurryAgent.logEvent("AdMobInt HIGH-> FailToLoad");
            }

            @Override
            public void onAdClosed() {
                Log.e("admob HIGH", "AdMobInt_START HIGH -> Closed");
                FlurryAgent.logEvent("AdMobInt_START HIGH-> Closed");
                // Requesting a new ad on close keeps a high ad ready for the next show_AdMob_Int
                // call.
                ad_int_START_HIGH.loadAd(new AdRequest.Builder().build());
                Log.e("Nije childDir","Nije childDir Inter Ad018");

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob HIGH", "AdMobInt_START HIGH-> Clicked");
                FlurryAgent.logEvent("AdMobInt_START HIGH-> Clicked");
            }
        });
        ad_int_START_HIGH.loadAd(new AdRequest.Builder().build());

        ad_int_START = new InterstitialAd(appCon);
        ad_int_START.setAdUnitId(BuildConfig.ADMOB_INT);
        ad_int_START.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // Show the start interstitial only while the stored flag is "0", then mark it as shown
                if (read("INT_ON_START").equals("0")) {
                    // Writing "1" before showing makes every later load, in this run or a later
                    // one, take the else branch. A missing file reads as "", which also skips the
                    // show.
                    write("1", "INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    ad_int_START.show();
                }
                else
                    Log.e("admob", "AdMobInt_START -> Shown before");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");
            }

            @Override
            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
                // The reload fires onAdLoaded again, and there the stored flag keeps this ad from
                // showing by itself.
                ad_int_START.loadAd(new AdRequest.Builder().build());

                Log.e("Nije childDir","Nije childDir Inter Ad018");

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }
        });
        ad_int_START.loadAd(new AdRequest.Builder().build());

        Log.e("Nije childDir","Nije childDir Inter Ad018");

    }

    /**
     * Opening in MODE_PRIVATE replaces any earlier contents of file_id with the bytes of message
     * in the default charset. Errors are only printed, so the caller cannot tell that a write
     * failed.
     */
    public static void write(String message, String file_id) {
        try (FileOutputStream fos = appCon.openFileOutput(file_id, Context.MODE_PRIVATE)) {
            fos.write(message.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's contents, or "" when the file is missing or reading fails. The buffer is
     * sized from available(), and the loop stops once read returns 0 or -1.
     */
    public static String read(String file_id) {
        String ret = "";
        try {
            FileInputStream inputStream = appCon.openFileInput(file_id);
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            while (inputStream.read(buffer) > 0) ;
            inputStream.close();
            ret += new String(buffer);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

}

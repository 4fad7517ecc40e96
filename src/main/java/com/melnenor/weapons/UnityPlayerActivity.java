/*
 * Hosts the Unity player full screen and acts as the Java bridge that Unity calls by method name
 * for banners, interstitials, rewarded ads, in-app purchases, local notifications, flash,
 * vibration, sharing and store links. Results go back to Unity through UnitySendMessage, mostly to
 * the "MenuHolder" object. onCreate builds the layout, the ad and purchase helpers and their
 * listeners, and schedules alarms, while the lifecycle methods forward pause, resume and key or
 * touch input to the player and the ad SDKs. The removeAdsBought count, read from the
 * ".v2.playerprefs" preferences, gates banners, the continue-screen ad and the app-open ad on
 * resume. Banner state lives in a set of load flags that the load callbacks and
 * ShowBanner_if_requested share.
 */
package com.melnenor.weapons;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.internal.support.google.view.AbroadImageView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.melnenor.weapons.exitdialog.ExitDialog;
import com.melnenor.weapons.nativeads.InterstitialHelper;
import com.melnenor.weapons.nativeads.InterstitialHelper_High;
import com.melnenor.weapons.nativeads.view.LoaderView;
import com.unity3d.player.UnityPlayer;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

public class UnityPlayerActivity extends Activity {

    /**
     * SMART_BANNER AdMob view placed in R.id.adshigh; created once by addAdmobBanner and given
     * first priority whenever it has loaded.
     */
    private AdView mAdViewHigh;
    /**
     * Adaptive anchored AdMob banner in R.id.ads. ShowBanner_if_requested treats this field being
     * null as "banners not built yet", so it is the switch between building and showing.
     */
    private AdView mAdView;
    /**
     * Static banner that custom_exit moves into the exit dialog's top_lin layout; the try block
     * there catches a failure to add it.
     */
    public static AdView AdviewExitBanner;
    //IronSource
    IronSourceBannerLayout ISbanner;
    SharedPreferences packagePrefs;
    //InterstitialHelperHigh
    InterstitialHelper_High interstitialHelper_High;
    /**
     * Assigned from R.id.loader_view inside prikaziContinue's UI-thread block, not in onCreate.
     */
    private LoaderView loaderView;
    /**
     * Legacy AdMob rewarded video singleton; reloaded after every close and every reward, and
     * paused, resumed and destroyed along with the activity.
     */
    private RewardedVideoAd ADM_rew_video;
    /**
     * Request built by the most recent ADM_rew_video_LOADAD call.
     */
    private AdRequest adRequest;

    /**
     * Black full-screen overlay added on top of the content in onCreate. It stays GONE until
     * Eclipse_Reklame fades it in, and its empty click listener consumes taps so they do not reach
     * Unity underneath.
     */
    RelativeLayout layout_fadeInOut;
    /**
     * Gates both the delayed call in onCreate and the body of setRewardNotif, so turning it off in
     * one place is enough.
     */
    private boolean rewardNotifOn = BuildConfig.rewardNotifOn;

    /**
     * Rebuilt on every Eclipse_Reklame call; the end of the fade-in set schedules the start of the
     * fade-out set.
     */
    AnimatorSet mAnimationSet_In;
    AnimatorSet mAnimationSet_Out;

    /**
     * Request codes that keep the PendingIntents of the two weekly alarms apart. With a shared
     * code, FLAG_UPDATE_CURRENT would give both the same PendingIntent, and the second
     * setRepeating would replace the first alarm.
     */
    public static int _notifID1 = Integer.valueOf(BuildConfig.Notif_ID1);
    public static int _notifID2 = Integer.valueOf(BuildConfig.Notif_ID2);
    /**
     * Base request code for the reward alarms; setRewardNotif also uses this value plus 1 and plus
     * 2, so none of those three should match the weekly codes.
     */
    public static int _notifID_rew = Integer.valueOf(BuildConfig.Notif_ID_REW);

    /**
     * Static count of Eclipse_Reklame1 calls, kept for the life of the process; while it is below
     * 2 the random skip in that method cannot apply.
     */
    private static int brojReklama = 0;

    /**
     * Full path of the JPEG most recently written by createDirectoryAndSaveFile.
     */
    public static String putanjaSlika;

    /**
     * When set, onCreate sends the language_set string resource to Unity's "_LNG" object.
     */
    private boolean hasLng = BuildConfig.hasLng;
    /**
     * Only the default AdMob banner request is tagged child-directed; the other ad requests in
     * this class are built without the tag.
     */
    private boolean childDir = BuildConfig.childDir;
    /**
     * Gates Flash and the camera open and release in onStart, onStop and onDestroy.
     */
    private boolean useFlash = BuildConfig.useFlash;
    /**
     * Gates the nativeAdWrapper check in the back-key handlers.
     */
    private boolean imaNative = BuildConfig.imaNative;
    /**
     * When set, onKeyDown lets a visible native interstitial consume the back key, checking the
     * high helper first.
     */
    private boolean imaInterNative = BuildConfig.imaInterNative;

    /**
     * Set true in onStart when the device reports a flash, or after the camera permission is
     * granted; flashLightOn does nothing while it is false.
     */
    boolean camSupp = false;

    /**
     * Null means no rewarded interstitial is ready. The load callback sets it, and both showing
     * and dismissing clear it.
     */
    RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Ad unit id passed to every legacy rewarded-video load.
     */
    String ADM_REW_VIDEO = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    /**
     * Static camera used for the torch below API 23. onStart opens it, onStop and onDestroy
     * release it, and params caches its parameters for flashLightOn.
     */
    public static Camera cam;
    public static Camera.Parameters params;
    /**
     * True only between a ShowBanner call with ads not removed and the next HideBanner. Load
     * callbacks make a banner visible only while it is set.
     */
    boolean f_Banners_allowed=false;



    /**
     * Set true when a pass of ShowBanner_if_requested makes a banner visible, and cleared by
     * HideBanner and at the start of each pass.
     */
    boolean f_someBaner_Prikazan=false;
    /**
     * Load flags, one per banner. A load callback sets its flag only while removeAdsBought is
     * below 1, and a failure clears it so the next banner in priority order is used.
     */
    boolean f_AdmobBan_Ucitan=false;
    boolean f_ISBan_Ucitan=false;
    boolean f_AdmobBanHigh_Ucitan=false;



    /**
     * Width in dp is the pixel width divided by density. For example, 1080 px at density 3.0 gives
     * 360, which asks for a 360 dp anchored adaptive banner in the current orientation.
     */
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidth = widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
    }

    RelativeLayout layout1, layout2, layout3;

    /**
     * Creates the three banner views, all GONE, and starts their loads; visibility is chosen later
     * from the load flags. ShowBanner_if_requested reaches this only while mAdView is null, and
     * this method assigns mAdView, so in practice it runs once.
     */
    private void addAdmobBanner() {
        layout2 = findViewById(R.id.adshigh);
        Log.e("BANNER HIGH", "addAdmobBanner HIGH");

        // The null guard keeps a repeated call from creating and adding a second high banner.
        if (mAdViewHigh == null) {
            Log.e("BANNER HIGH", "AdMob create BANNER HIGH");


            mAdViewHigh = new AdView(this);
            mAdViewHigh.setAdUnitId("YOUR_ADMOB_BANNER_HIGH_ID");
            mAdViewHigh.setAdSize(AdSize.SMART_BANNER);


            mAdViewHigh.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("BANNER HIGH", "Ad LoadED admob banner HIGH");
                    // Uses the removeAdsBought field as last read, unlike the default banner's
                    // callback, which re-reads preferences first.
                    if (removeAdsBought < 1) {
                        f_AdmobBanHigh_Ucitan = true;
                        // Goes back through ShowBanner_if_requested, which shows a banner only if
                        // f_Banners_allowed is set, so a load that finishes after HideBanner stays
                        // hidden.
                        ShowBanner_if_requested("if req");
                    }
                    FlurryAgent.logEvent("AdLoaded: Banner High");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("BANNER HIGH", "Ad Failed to Load admob banner HIGH");
                    // Clearing the flag lets ShowBanner_if_requested fall through to the default
                    // AdMob or IronSource banner.
                    f_AdmobBanHigh_Ucitan = false;
                    FlurryAgent.logEvent("FailToLoad: Banner High");
                }

                @Override
                public void onAdLeftApplication() {
                }
            });

            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdViewHigh.loadAd(adRequest1);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layout2.addView(mAdViewHigh, layoutParams2);
            // Added GONE so nothing appears before both a successful load and a ShowBanner
            // request.
            mAdViewHigh.setVisibility(View.GONE);
        }

        layout1 = findViewById(R.id.ads);

        Log.e("BAN", "addAdmobBanner");
        if (mAdView == null) {
            Log.e("BAN", "AdMob create");
            mAdView = new AdView(this);
            mAdView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
            // Adaptive size from getAdSize, unlike the high banner's fixed SMART_BANNER.
            mAdView.setAdSize(getAdSize(this));


            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("BANNER", "Ad Load admob banner");


                    // Re-reads the stored count when the ad arrives, so a removal saved after
                    // startup stops this banner from being flagged as loaded.
                    SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs", Context.MODE_PRIVATE);
                    removeAdsBought=prefs.getInt("removeAdsBought",0);

                    if (removeAdsBought < 1) {
                        f_AdmobBan_Ucitan = true;
                        ShowBanner_if_requested("if req");
                    }

                    FlurryAgent.logEvent("AdLoaded: Banner Default");

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("BANNER", "Ad Failed to Load admob banner");

                    f_AdmobBan_Ucitan = false;
                    FlurryAgent.logEvent("FailToLoad: Banner Default");


                }

                @Override
                public void onAdLeftApplication() {
                }
            });

            // The child-directed tag applies to this request only.
            if (childDir) {
                AdRequest adRequest1 = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

                mAdView.loadAd(adRequest1);
                Log.e("Jeste childDir", "Jeste childDir BANNER");
            } else {

                AdRequest adRequest1 = new AdRequest.Builder().build();

                mAdView.loadAd(adRequest1);
                Log.e("Nije childDir", "Nije childDir BANNER");
            }


            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layout1.addView(mAdView, layoutParams1);
            mAdView.setVisibility(View.GONE);

        }

        // Initialises IronSource for the banner unit; onCreate separately calls IronSource.init
        // without a unit list.
        IronSource.init(this, BuildConfig.ironSource_appKEY, IronSource.AD_UNIT.BANNER);
        layout3 = findViewById(R.id.ads2);
        ISbanner = IronSource.createBanner(this, ISBannerSize.SMART);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Index 0 places the banner before any other children already in layout3.
        layout3.addView(ISbanner, 0, layoutParams);
        ISbanner.setVisibility(View.GONE);
        ISbanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

                if (removeAdsBought < 1) {
                    f_ISBan_Ucitan = true;
                    ShowBanner_if_requested("if req");
                    Log.e("BANNER f_ISBan_Ucitan", "f_ISBan_Ucitan JESTE");
                }


                FlurryAgent.logEvent("AdLoaded: Banner IS");

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.e("BANNER f_ISBan_Ucitan", "f_ISBan_Ucitan NIJE");
                f_ISBan_Ucitan = false;
                FlurryAgent.logEvent("FailToLoad: Banner IS");

                // Posted to the UI thread because view changes must run there. ISbanner keeps its
                // reference after being removed, so later setVisibility calls in
                // ShowBanner_if_requested still have a view to act on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout3.removeAllViews();
                    }
                });

            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(ISbanner);

    }

    /**
     * Unity-facing entry point. It re-reads the stored count; below 1 it allows banners and shows
     * whichever has loaded, and otherwise it only clears the permission. It does not hide a banner
     * that is already visible; HideBanner does that.
     */
    public void ShowBanner(String str) {
        Log.e("BAN", "ShowBanner");

        SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs", Context.MODE_PRIVATE);
        removeAdsBought=prefs.getInt("removeAdsBought",0);
        Log.e("removeAdsBought AS", "removeAdsBought AS je  "+prefs.getInt("removeAdsBought",0));


        if (removeAdsBought < 1) {
            f_Banners_allowed=true;

            ShowBanner_if_requested(str);

        } else {
            f_Banners_allowed=false;

        }

    }

    /**
     * Only one banner is made visible, in the order high AdMob, default AdMob, IronSource. The
     * first call, made while mAdView is still null, only creates and loads the views. The load
     * callbacks call this method again, which shows a banner once it has loaded, unless HideBanner
     * was called since ShowBanner.
     */
    public void ShowBanner_if_requested(String str) {
        Log.e("BANNER", "show if requested");


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once mAdView exists, the single addAdmobBanner call on the UI thread has also
                // created mAdViewHigh and ISbanner, so the setVisibility calls below do not meet
                // null views.
                if (mAdView == null) {
                    addAdmobBanner();
                } else if (f_Banners_allowed) {
                    Log.e("BANNERI", "IS banner: " + f_ISBan_Ucitan+"  admob banner: "+f_AdmobBan_Ucitan);

                    // Reset first; each branch sets it again only when it actually shows a banner,
                    // and if nothing has loaded it stays false.
                    f_someBaner_Prikazan=false;

                    // Priority trace: with the high banner failed, the default loaded and
                    // IronSource loaded, the second branch shows mAdView and hides the other two.
                    if(f_AdmobBanHigh_Ucitan){
                        f_someBaner_Prikazan=true;
                        mAdViewHigh.setVisibility(View.VISIBLE);
                        mAdView.setVisibility(View.GONE);
                        ISbanner.setVisibility(View.GONE);
                        Log.e("ShowBanner", "ShowBanner SHOWED HIGH");
                    }else if (f_AdmobBan_Ucitan) {
                        f_someBaner_Prikazan=true;
                        ISbanner.setVisibility(View.GONE);
                        mAdViewHigh.setVisibility(View.GONE);
                        mAdView.setVisibility(View.VISIBLE);
                        Log.e("BANNER", "Hide IS banner and show Admob default banner: "+f_AdmobBan_Ucitan);
                    } else if (f_ISBan_Ucitan) {
                        f_someBaner_Prikazan=true;
                        ISbanner.setVisibility(View.VISIBLE);
                        mAdView.setVisibility(View.GONE);
                        mAdViewHigh.setVisibility(View.GONE);
                        Log.e("BANNER", "show IS banner and hide admob banner: "+f_ISBan_Ucitan);
                    }

                }

            }
        });

    }

    /**
     * The flags are cleared on the calling thread before the UI work is posted, so a load callback
     * that arrives in between sees f_Banners_allowed false and shows nothing.
     */
    public void HideBanner(String str) {

        f_Banners_allowed=false;
        f_someBaner_Prikazan=false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Null checks let Unity call this before any banner has been built.
                if (mAdViewHigh != null) {
                    mAdViewHigh.setVisibility(View.GONE);
                }
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }

                if (ISbanner != null) {
                    ISbanner.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * StringTokenizer treats "***" as a set of delimiter characters, so any run of asterisks
     * separates fields and empty fields are skipped. For example, "gems100***100
     * Gems***key1***false" gives four tokens, and a last token of "false" in any case marks the
     * product non-consumable. Fewer than four tokens throws NoSuchElementException.
     */
    public void dodaj_Artikal(String str) {

        StringTokenizer st = new StringTokenizer(str, "***");
        String part1 = st.nextToken();
        String part2=st.nextToken();
        String part3=st.nextToken();
        String part4=st.nextToken();
        boolean boolConsmune=true;
        if(part4.equalsIgnoreCase("false")){
            boolConsmune=false;
        }
        Log.e("!!!2", part1+part2+part3+boolConsmune+part4);
        inappHelper.dodaj_inAPP(part1,part2,part3,boolConsmune);

    }

    /**
     * The argument is ignored; this only starts loading product data in inappHelper.
     */
    public void init_prodaja(String str) {


        inappHelper.inAPP_IncijalizacijaPodataka();
    }

    /**
     * Passes the Unity string straight through as the product name to buy.
     */
    public void buy_art_ime(String str) {


        inappHelper.inAPP_Kupi_ime(str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AbroadImageView.sbco(this);


        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Fabric.with(this, new Crashlytics());

        super.onCreate(savedInstanceState);

        Log.e("alarm", "App does not have have alarm");
        // Schedules the two weekly alarms 3 s and 6 s after start. ActionDate(false) gives the
        // Tuesday-based slot and ActionDate(true) the Friday-based one. Handler() binds to the
        // main looper because onCreate runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                SetNotification(ActionDate(false),_notifID1);
            }
        }, 3000);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                SetNotification(ActionDate(true),_notifID2);

            }
        }, 6000);

        // BuildConfig.rewardNotifOn is false, so the reward alarms are not scheduled unless it is
        // changed.
        if(rewardNotifOn) {

            new Handler().postDelayed(new Runnable() {
                public void run() {

                    setRewardNotif(_notifID_rew);

                }
            }, 4500);
        }

        // INT_ON_START holds "1" from here until onDestroy writes "0", so its content shows
        // whether this activity is alive. ad_count is reset to "1" on every create.
        write("1", "INT_ON_START");
        write("1", "ad_count");

        // StartInterstitials is given this activity before loading; Eclipse_Reklame1 later reads
        // its ad_int_START and ad_int_START_HIGH fields.
        StartInterstitials.appActivity = this;
        StartInterstitials.Init_ADS(this.getApplicationContext());


        // Many Unity-facing methods and ad callbacks read preferences through mContext, so it has
        // to be set before Unity can call them.
        mContext = getApplicationContext();

        SharedPreferences prefs= mContext.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);


        // Make application full screen from any UI screen
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);

        // An opaque 32-bit window format for the Unity surface.
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Setup the Unity Player
        mUnityPlayer = new UnityPlayer(this);
        // A missing "hide_status_bar" setting counts as true, so the window is full screen by
        // default.
        if (mUnityPlayer.getSettings()
                .getBoolean("hide_status_bar", true))
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.act_main);


        inappHelper=new InappHelper(UnityPlayerActivity.this, UnityPlayerActivity.this);


        // Purchase events are forwarded to Unity's "MenuHolder" object; BillingSpreman and OnError
        // do nothing.
        inappHelper.setInterstitialHelperInterface(new InappHelper.InappHelperInterface() {
            @Override
            public void get_inAPP_kupljen(String productID,String nasKey) {
                Log.e("!!!", "kupljen je:"+productID+"-"+nasKey);
                // Unity receives only nasKey, the game-side key for the purchased product, not the
                // store product id.
                mUnityPlayer.UnitySendMessage("MenuHolder", "ProcessPurchase", nasKey);

            }

            @Override
            public void get_inAPP_status_promenjen(String productID,Boolean ima,String nasKey,Boolean boolKonsumabl) {
                Log.e("!!!", "2status je:"+productID+"-"+ima+"-"+nasKey+"-"+boolKonsumabl);
                // The four values are joined with '*', for example "sku1*true*key1*false", which
                // Unity splits itself.
                mUnityPlayer.UnitySendMessage("MenuHolder", "ProcessPurchase_nonconsumable", productID+"*"+ima+"*"+nasKey+"*"+boolKonsumabl);


            }

            @Override
            public void get_inAPP_basic_info(String productName,String product_Description,String product_Admob_Pice, String product_Google_Kez, String product_Google_Konz) {
                Log.e("!!!1currency", "ime"+productName+"gd"+product_Description+"cena'"+product_Admob_Pice+"'google_title"+product_Google_Kez+"google_opis"+product_Google_Konz);
                // Sends "name*price", for example "gems100*$0.99", for Unity to show in the shop.
                mUnityPlayer.UnitySendMessage("MenuHolder", "update_art_info", productName+"*"+product_Admob_Pice);


            }

            @Override
            public void BillingSpreman() {


            }

            @Override
            public void OnError() {

            }
        });


        RelativeLayout layout = findViewById(R.id.for_unity);
        layout.addView(mUnityPlayer.getView(), FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Added with addContentView so it lies above everything set by setContentView, which lets
        // it cover the Unity view during the ad fade.
        layout_fadeInOut = new RelativeLayout(getApplicationContext());
        layout_fadeInOut.setVisibility(View.GONE);
        addContentView(layout_fadeInOut, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The inflated pgbar_ads view fills the overlay and is shown whenever the overlay is.
            RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.pgbar_ads, null);
            layout_fadeInOut.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        layout_fadeInOut.setBackgroundColor(Color.parseColor("#000000"));
        layout_fadeInOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow clicks while the overlay is shown
            }
        });

        // Focus on the player lets key events reach Unity's view.
        mUnityPlayer.requestFocus();


        //removeAds
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs", Context.MODE_PRIVATE);
                removeAdsBought=prefs.getInt("removeAdsBought",0);
                prefs.edit().putInt("removeAdsBought",removeAdsBought).commit();


            }
        }, 100);


        //Native reklame
        interstitialHelper = new InterstitialHelper(UnityPlayerActivity.this);
        interstitialHelper.setInterstitialHelperInterface(new InterstitialHelper.InterstitialHelperInterface() {
            @Override
            public void OnNativeOpened() {
                Log.e("!!!", "OnNativeOpened");

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hlp_nativeResumeUnity();
                    }
                }, 5000);
            }

            @Override
            public void InterstitialClosed() {
                Log.e("!!!", "NativeClosed");
                hlp_nativeResumeUnity();

            }

            @Override
            public void ImageUseInterstitialFinished() {
                Log.e("!!!", "ImageUseInterstitialFinished");
            }

        });
        // Starts loading the native interstitials at launch so the first Eclipse_Reklame1 or
        // continue click has a chance of finding one.
        interstitialHelper.LoadAllInterstititalsOnStart();

        //Native reklame High
        interstitialHelper_High = new InterstitialHelper_High(UnityPlayerActivity.this);
        interstitialHelper_High.setInterstitialHelperInterface(new InterstitialHelper_High.InterstitialHelperInterface() {
            @Override
            public void OnNativeOpened() {
                Log.e("!!!", "OnNativeOpened");

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hlp_nativeResumeUnity();
                    }
                }, 5000);
            }

            @Override
            public void InterstitialClosed() {
                Log.e("!!!", "NativeClosed");
                hlp_nativeResumeUnity();

            }

            @Override
            public void ImageUseInterstitialFinished() {
                Log.e("!!!", "ImageUseInterstitialFinished");
            }

        });
        interstitialHelper_High.LoadAllInterstititalsOnStart();


        if (hasLng) {
            try {
                // A missing language_set resource falls back to "local_en".
                mUnityPlayer.UnitySendMessage("_LNG", "SetLanguage", getResources().getString(R.string.language_set));
            } catch (Resources.NotFoundException e) {
                mUnityPlayer.UnitySendMessage("_LNG", "SetLanguage", "local_en");
                e.printStackTrace();
            }
        }


        // Initialises IronSource without a unit list, separately from the banner-only init in
        // addAdmobBanner.
        IronSource.init(this, BuildConfig.ironSource_appKEY);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.e("Result:video", "odgledao");
                try {

                    // Sends the same message as the AdMob reward path, so Unity grants one kind of
                    // reward whichever network paid.
                    mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_OdgledaoVideo", "ima");


                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("Odgledan Video")
                            .putContentType("Ads")
                            .putContentId("Reward Video - IStest"));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });

        // Only onInterstitialAdClosed does work, starting the next load so that a later
        // IronSource.isInterstitialReady check can succeed.
        IronSource.setInterstitialListener(new InterstitialListener() {


            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
            }
        });


        // First rewarded-interstitial load; later loads are started on show, on dismiss and by
        // ImaLiInterRewarded when none is ready.
        setRewardedInterstitial();

        //REWARED VIDEO
        ADM_rew_video = MobileAds.getRewardedVideoAdInstance(UnityPlayerActivity.this);

        // Listener for the legacy AdMob rewarded video; reward and close both start the next load.
        ADM_rew_video.setRewardedVideoAdListener(new RewardedVideoAdListener() {


            @Override
            public void onRewardedVideoAdLoaded() {

                Log.e("RewardedVideo", "onRewardedVideoAdLoaded");

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("RewardedVideo", "onRewardedVideoAdOpened");

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloading on close means the next ImaLiVideoReward check can find a video ready.
                ADM_rew_video_LOADAD();

                Log.e("VideoClosed", "ClosedAdMob!!");

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e("VideoOdgledan", "OdgledanAdMob!!");


                try {

                    // Tells Unity the video was watched; the same message is sent by the
                    // IronSource reward callback.
                    mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_OdgledaoVideo", "ima");

                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("Odgledan Video")
                            .putContentType("Ads")
                            .putContentId("Reward Video - AdMobima"));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }


                // After a reward, the close that follows also calls ADM_rew_video_LOADAD, so a
                // rewarded view leads to two load calls.
                ADM_rew_video_LOADAD();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("VideoAdLeftApplication", "LeftApplicationAdMob!!");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failure is only logged; the next ImaLiVideoReward or ad close starts another
                // load.
                Log.e("RewardedVideo", "onRewardedVideoAdFailedToLoad" + i);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.e("VideoCompleted", "CompletedAdMob!!");
            }

        });
        //REWARED VIDEO
        ADM_rew_video_LOADAD();

        // Exit dialog shown by show_custom_exit and closed in onResume when an app-open ad is
        // shown.
        exitDialog = new ExitDialog(this);

        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when the user opens
        // home or recents; onDestroy unregisters it.
        innerReceiver=new InnerRecevier();
        IntentFilter filter=new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver,filter);


        AbroadImageView.jkduv(this);
    }



    /**
     * Replies "ima" to IzAS_statusRewardInt only when a rewarded interstitial is loaded. Otherwise
     * it sends nothing and starts a load, so Unity has to treat silence as "not available".
     */
    public void ImaLiInterRewarded(String str) {
        Log.e("ImaLiInterstRewarded", "?");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedInterstitialAd != null) {
                    Log.e("ImaLiIntReward", "ima AdMob!!");
                    try {
                        Log.e("ImaLiIntReward", "pokusaj slanja ima admob!!");
                        mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_statusRewardInt", "ima");

                        Log.e("ImaLiIntReward", "posle slanja ima admob!!");
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        Log.e("ImaLiIntReward", "greska slanja ima admob!!" + e.toString());
                    }


                } else {
                    setRewardedInterstitial();
                }

            }
        });
    }



    /**
     * Each call starts a new load, and a successful load overwrites rewardedInterstitialAd. A
     * failed load is only logged; retries come from the next ImaLiInterRewarded call.
     */
    public void setRewardedInterstitial() {

        RewardedInterstitialAd.load(this, "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID",
                new AdRequest.Builder().build(),

                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardAd) {
                        // Ad successfully loaded.
                        rewardedInterstitialAd = rewardAd;
                        Log.e("RewardedInterstitial", "RewInterstOnAdLoaded");

                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show
                                Log.i("videoTest", "onAdFailedToShowFullScreenContent");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.i("videoTest", "onAdShowedFullScreenContent");
                            }

                            // Dismissing the ad clears the field and starts the next load, unless
                            // showing it already did.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.i("videoTest", "onAdDismissedFullScreenContent");
                                if (rewardedInterstitialAd == rewardAd) {
                                    rewardedInterstitialAd = null;

                                    setRewardedInterstitial();
                                }

                            }
                        });


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Ad failed to load.
                        super.onAdFailedToLoad(adError);

                        Log.e("rewarded", "loadError" + adError);


                    }
                });

    }




    /**
     * Does nothing and sends no message when no ad is loaded. On reward, Unity gets
     * IzAS_OdgledaoInter, unlike the IzAS_OdgledaoVideo sent for rewarded videos.
     */
    public void showRewardedInterstitial(String str) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedInterstitialAd != null) {
                    // Show the ad.
                    Log.e("showRewInterst", "showRewardedInterstitial");

                    rewardedInterstitialAd.show(UnityPlayerActivity.this,
                            new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.e("Result:video", "odgledaoRewInterst");
                                    try {

                                        mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_OdgledaoInter", "ima");


                                        Answers.getInstance().logContentView(new ContentViewEvent()
                                                .putContentName("Odgledan Video")
                                                .putContentType("Ads")
                                                .putContentId("Reward Video - IStest"));
                                    } catch (Resources.NotFoundException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                    // The field is cleared and the next load started right after show(), while
                    // this ad is still on screen; this makes the identity check in
                    // onAdDismissedFullScreenContent fail for it.
                    rewardedInterstitialAd = null;
                    setRewardedInterstitial();


                }
            }
        });
    }



    /**
     * AdMob is checked first. If it is not ready, an AdMob load is started and IronSource is
     * checked. Unity gets "ima" on IzAS_statusRewardVideo when either network is ready, and no
     * message at all when neither is.
     */
    public void ImaLiVideoReward(String str) {
        Log.e("ImaLiVideoReward", "?");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ADM_rew_video.isLoaded()) {
                    Log.e("ImaLiVideoReward", "ima AdMob!!");
                    try {
                        Log.e("ImaLiVideoReward", "pokusaj slanja ima admob!!");
                        mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_statusRewardVideo", "ima");

                        Log.e("ImaLiVideoReward", "posle slanja ima admob!!");
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        Log.e("ImaLiVideoReward", "greska slanja ima admob!!" + e.toString());
                    }


                } else {
                    ADM_rew_video_LOADAD();
                    if (IronSource.isRewardedVideoAvailable()) {
                        Log.e("ImaLiVideoReward", "ima IronSource!!");
                        try {
                            Log.e("ImaLiVideoReward", "pokusaj slanja ima IronSource!!");
                            mUnityPlayer.UnitySendMessage("MenuHolder", "IzAS_statusRewardVideo", "ima");

                            Log.e("ImaLiVideoReward", "posle slanja ima IronSource!!");
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            Log.e("ImaLiVideoReward", "greska slanja ima IronSource!!" + e.toString());
                        }

                    }
                }

            }
        });
    }

    /**
     * Builds a fresh request for every load and stores it in adRequest.
     */
    private void ADM_rew_video_LOADAD() {

        adRequest = new AdRequest.Builder().build();
        ADM_rew_video.loadAd(ADM_REW_VIDEO, adRequest);
    }

    /**
     * nextInt(100) gives 0 to 99. Values 16 to 99 (84 of the 100) try AdMob first and then
     * IronSource; values 0 to 15 reverse the order. For example, 10 shows IronSource if it is
     * ready, otherwise AdMob. If neither is ready, nothing is shown and Unity is not told.
     */
    public void ShowRewardVide0(String prosledjeni) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int randomNumber = new Random().nextInt(100);


                if (randomNumber > 15) {
                    if (ADM_rew_video.isLoaded()) {
                        ADM_rew_video.show();
                        Log.e("!!!  reward video", "ADM_rew_video.show");


                    } else if (IronSource.isRewardedVideoAvailable()) {
                        try {
                            IronSource.showRewardedVideo();
                            Log.e("!!!  reward video", "IronSource_rew_video_show");

                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    if (IronSource.isRewardedVideoAvailable()) {
                        try {
                            IronSource.showRewardedVideo();
                            Log.e("!!!  reward video", "IronSource_rew_video_show");

                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();

                        }

                    } else if (ADM_rew_video.isLoaded()) {
                        ADM_rew_video.show();
                        Log.e("!!!  reward video", "ADM_rew_video.show");

                    }
                }


            }
        });

    }

    /**
     * Reusing the same notifID makes FLAG_UPDATE_CURRENT return the same PendingIntent, so
     * setRepeating replaces the earlier alarm with that code instead of adding a second one on
     * every launch.
     */
    public void SetNotification(Calendar calendar,int notifID) {
        Intent intentAlarm = new Intent(this, NotifReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), notifID, intentAlarm,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

        //set repeating every 7 days
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    /**
     * Kept in a field so the animator callback reads the subject of the latest Eclipse_Reklame
     * call.
     */
    String sSubject = "";

    /**
     * Timeline: at 0 ms Unity pauses and the overlay fades from 0.1 to 1.0 alpha. At 1250 ms
     * Eclipse_Reklame1 is posted to show an ad. At 2500 ms Unity resumes and the fade-out starts,
     * and at 3750 ms the overlay is set GONE.
     */
    public void Eclipse_Reklame(String subject) {

        sSubject = subject;

        Log.e("Eclipse_Reklame", ":" + subject);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                layout_fadeInOut.setVisibility(View.VISIBLE);
                mUnityPlayer.pause();


                ObjectAnimator mAnimator_In = ObjectAnimator.ofFloat(layout_fadeInOut, "alpha", 0.1f, 1.0f);
                mAnimator_In.setDuration(1250);

                ObjectAnimator mAnimator_Out = ObjectAnimator.ofFloat(layout_fadeInOut, "alpha", 1.0f, 0.1f);


                mAnimator_Out.setDuration(1250);


                mAnimationSet_In = new AnimatorSet();
                mAnimationSet_Out = new AnimatorSet();


                mAnimationSet_In.play(mAnimator_In);
                mAnimationSet_Out.play(mAnimator_Out);


                mAnimationSet_In.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // A zero delay still posts the call, so the ad is requested after this
                        // listener returns rather than inside the animation callback.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Eclipse_Reklame1(sSubject);
                            }
                        }, 0);

                        Handler handler1 = new Handler();
                        // Counted from the end of the fade-in, so Unity stays paused under the
                        // opaque overlay for 1250 ms while the ad opens.
                        handler1.postDelayed(new Runnable() {
                            public void run() {
                                mUnityPlayer.resume();
                                mAnimationSet_Out.start();
                            }
                        }, 1250);

                    }
                });

                mAnimationSet_Out.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Only after the fade-out finishes does the overlay stop covering and
                        // blocking the Unity view.
                        layout_fadeInOut.setVisibility(View.GONE);
                    }
                });

                mAnimationSet_In.start();
            }
        });

    }

    /**
     * Shows at most one interstitial, trying in order high native, native, AdMob START_HIGH, AdMob
     * START and IronSource, and logs "NoFill" when none is ready. Called from the UI thread, as
     * Eclipse_Reklame does, runOnUiThread runs the body at once, so the choice is made before the
     * reloads at the end.
     */
    public void Eclipse_Reklame1(String subject) {

        // Incremented before the random check, so the first two calls always show an ad if one is
        // ready.
        brojReklama++;


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int randomNumber = new Random().nextInt(100);

                // From the third call on, only a roll of 0 skips the ad, which is 1 chance in 100.
                if (randomNumber > 0 || brojReklama < 2) {


                    if (interstitialHelper_High.CallInterstitial(UnityPlayerActivity.this, "not used")) {
                        FlurryAgent.logEvent("AdsShown: Admob Native High");
                        Log.e("AdsShown: ", "Admob Native HIGH  !!!");
                        Log.e("AdsShown: ", "UdjeOvde  !!!  2");

                    } else if (interstitialHelper.CallInterstitial(UnityPlayerActivity.this, "not used")) {

                        FlurryAgent.logEvent("AdsShown: Admob Native");
                        Log.e("AdsShown: ", "Admob Native!!!");

                    } else {
                        if (StartInterstitials.ad_int_START_HIGH.isLoaded()) {
                            // The argument 0 selects the high AdMob interstitial and 1 the default
                            // one, matching the isLoaded checks.
                            StartInterstitials.show_AdMob_Int(0);
                            FlurryAgent.logEvent("AdsShown: AdMob_Int_HIGH");
                            Log.e("AdsShown: ", "AdMob_Int_HIGH!!!");
                        } else if (StartInterstitials.ad_int_START.isLoaded()) {
                            StartInterstitials.show_AdMob_Int(1);
                            FlurryAgent.logEvent("AdsShown: AdMob_Int");
                            Log.e("AdsShown: ", "AdMob_Int!!!");
                        } else if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                            FlurryAgent.logEvent("AdsShown: IronSource");
                            Log.e("AdsShown: ", "IronSource!!!");
                        } else {
                            // With no ad ready, an IronSource load is started so a later call may
                            // have one.
                            IronSource.loadInterstitial();
                            FlurryAgent.logEvent("Ads : NoFill");
                            Log.e("AdsS: ", "NoFill!!!");
                        }

                    }
                }
            }
        });


        // The default START interstitial is reloaded after every call, whichever ad was shown;
        // START_HIGH is not reloaded here.
        if (StartInterstitials.ad_int_START != null) {
            StartInterstitials.ad_int_START.loadAd(new AdRequest.Builder().build());
        }

        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

    /**
     * Tries IronSource only; if it is not ready, starts a load and logs a no-fill event.
     */
    public void reklama_Home_NoAdmob(String str) {
        Log.e("!!!", "reklama_Home_NoAdmob");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    FlurryAgent.logEvent("AdsShown: IronSource Sarzer");
                    Log.e("AdsShown: ", "IronSource Sarzer");
                } else {
                    IronSource.loadInterstitial();
                    FlurryAgent.logEvent("Ads : NoFill Sarzer");
                    Log.e("AdsS: ", "NoFill Sarzer");
                }

            }
        });
    }

    /**
     * Blinks the flash only when useFlash is set and the camera permission is already granted; it
     * never asks for the permission, and Unity must call RequestCameraPremission for that.
     */
    public void Flash(String prosledjeni) {
        if (useFlash) {
            if (HasCameraaPremission()) {

                try {

                    flashLightOn("");


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * Below API 23 this returns true without a runtime check.
     */
    public boolean HasCameraaPremission() {
        //required for API 23 and more
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                return true;

            }
        }
        return false;
    }

    /**
     * Request code 1 is the one that onRequestPermissionsResult answers to Unity.
     */
    public void RequestCameraPremission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only RequestCameraPremission uses request code 1; the storage answer is not reported.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The answer goes to the Unity object named "ToyInst(Clone)", not to
                    // MenuHolder.
                    mUnityPlayer.UnitySendMessage("ToyInst(Clone)", "GivePremissionToCameraFromAS", "true");

                    try {
                        // Setting camSupp here lets flashLightOn work after a grant without
                        // waiting for the next onStart.
                        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

                            camSupp = true;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    mUnityPlayer.UnitySendMessage("ToyInst(Clone)", "GivePremissionToCameraFromAS", "false");

                }
                return;
            }

        }
    }

    /**
     * The vibration is always 30 ms, started 100 ms later on the main thread, whatever the
     * argument is. Prefixing "0" makes an empty argument parse as 0, and a non-numeric one throws
     * and is caught.
     */
    public void Vibrate(String prosledjeni) {
        try {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrate for 30 milliseconds
                    v.vibrate(30);
                }
            }, 100);


            int DurationZaVib = Integer.parseInt("0" + prosledjeni);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Produces a short blink: the torch turns on 50 ms after the call and off at 100 ms, so it
     * lasts about 50 ms. From API 23 it uses CameraManager on the first camera id; below that it
     * uses the static cam and params opened in onStart. Each step catches its own failure.
     */
    public void flashLightOn(String str) {

        int sdkVersion = Build.VERSION.SDK_INT;

        try {
            if (camSupp) {

                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (sdkVersion >= Build.VERSION_CODES.M) {
                            try {
                                CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                                camManager.setTorchMode(camManager.getCameraIdList()[0], true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                // The torch is set only if the camera lists FLASH_MODE_TORCH among
                                // its supported modes.
                                if (params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                    cam.setParameters(params);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, 50);

                Handler mHandlerab = new Handler(Looper.getMainLooper());
                mHandlerab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sdkVersion >= Build.VERSION_CODES.M) {
                            try {
                                CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                                camManager.setTorchMode(camManager.getCameraIdList()[0], false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                cam.setParameters(params);

                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }
                        }
                    }
                }, 100);
            }

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getBaseContext(), "Exception flashLightOn()", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares a plain-text store link for this app through the system chooser.
     */
    public void Share(String prosledjeni) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out our Apps at: https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(Intent.createChooser(shareIntent, "Share"));

    }

    public void Rate(String prosledjeni) {
        final String appPackageName = getPackageName(); //// getPackageName() from Context or Activity object
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the developer page for BuildConfig.Author, falling back to a web search for that
     * publisher if starting the first intent throws.
     */
    public void More(String prosledjeni) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + BuildConfig.Author)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + BuildConfig.Author)));
        }

    }

    /**
     * Opens the store web page for the package named by the argument; if no activity handles it,
     * the call silently does nothing.
     */
    public void OpenStore(String pack) {
        final String appPackageName = getPackageName(); //// getPackageName() from Context or Activity object
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pack)));

        } catch (ActivityNotFoundException e) {

        }
    }

    public void prikaziNativeP() {
    }

    /**
     * Resumes Unity and shows the loader view with a continue button. On click, when ads are not
     * removed and no app-open ad was shown at start, it tries the high native interstitial and
     * otherwise runs the Eclipse_Reklame fade-and-ad sequence; in every other case it just resumes
     * Unity.
     */
    public void prikaziContinue(String prosledjeni) {

       Log.e("!!!", "prikaziContinue");
        mUnityPlayer.resume();
        Handler handler = new Handler(Looper.getMainLooper());
        // Relies on loaderView having been assigned by the runOnUiThread block below, which runs
        // or is queued ahead of this 500 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("!!!", "prikaziContinue 2500");

                loaderView.setVisibility(View.GONE);
                loaderView.setVisibility(View.VISIBLE);
            }
        }, 500);


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderView = findViewById(R.id.loader_view);
                loaderView.setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
                    @Override
                    public void ContinueButtonClicked() {
                        // Same read-and-write-back as in onCreate, so the decision below uses the
                        // current stored count.
                        SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs", Context.MODE_PRIVATE);
                        removeAdsBought=prefs.getInt("removeAdsBought",0);
                        prefs.edit().putInt("removeAdsBought",removeAdsBought).commit();
                        Log.e("removeAdsBought AS", "removeAdsBought AS je  "+prefs.getInt("removeAdsBought",0));
                        if (removeAdsBought < 1) {


                        Log.e("!!!", "continue clicked");
                            // A value of 0 means no app-open ad was shown at start, as the log in
                            // the else branch states.
                            if(AppOpenManager.startAdShowed==0) {
                                if (interstitialHelper_High.CallInterstitial(UnityPlayerActivity.this, "not used")) {
                                    FlurryAgent.logEvent("AdsShown: Admob Native High Continue");
                                    // While the high native ad is up, tapping
                                    // tap_to_continue_label resumes Unity and closes the ad
                                    // through the helper's onBackPressed.
                                    findViewById(R.id.tap_to_continue_label).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            hlp_nativeResumeUnity();
                                            interstitialHelper_High.onBackPressed();
                                        }
                                    });
                                } else {

                                    hlp_nativeResumeUnity();
                                    Log.e("ADSSHOWED", "Eclipse_Reklame nesto 2");
                                    // When no high native ad is ready, the full
                                    // fade-and-interstitial sequence is used instead.
                                    Eclipse_Reklame("nesto 2");
                                    FlurryAgent.logEvent("FailToLoad: AdmobNatHighCont");
                                }
                            }else{
                                hlp_nativeResumeUnity();
                                Log.e("produzi bez native","bila APPOPENAD na startu");
                            }
                        }else{
                            hlp_nativeResumeUnity();
                            Log.e("produzi bez reklame", "removeAdsBought AS je  "+prefs.getInt("removeAdsBought",0));
                        }
                    }
                });
                loaderView.ShowLoader();
            }
        });
    }

    /**
     * Resumes the player and tells Unity's "Main Camera" object to continue. It can run more than
     * once for one ad (timer, close, back key), and Unity receives the message each time.
     */
    void hlp_nativeResumeUnity() {
        mUnityPlayer.resume();
        Log.e("ADSSHOWED", "hlp_nativeResumeUnity");
        mUnityPlayer.UnitySendMessage("Main Camera", "nastaviContinueIzAS", "ok");
    }

    /**
     * Below API 23 the camera is opened and previewed with the flash off here, so that
     * flashLightOn can switch the torch by changing parameters. From API 23 nothing is opened,
     * because CameraManager sets the torch directly.
     */
    protected void onStart() {
        super.onStart();

        if (useFlash) {
            try {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    camSupp = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        cam = Camera.open();
                        params = cam.getParameters();
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        cam.setParameters(params);
                        cam.startPreview();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Ends the Flurry session and releases the pre-API-23 camera so other apps can use it; onStart
     * reopens it.
     */
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(UnityPlayerActivity.this);
        if (useFlash) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                if (cam != null) {
                    try {
                        cam.stopPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        cam.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    cam = null;
                }
            }

        }
    }

    /**
     * Does not call super, so the back button never finishes this activity here. It only resumes
     * Unity when a native interstitial is shown, and the two checks are independent.
     */
    @Override
    public void onBackPressed() {
        if(interstitialHelper_High.isShown()){
            Log.e("!!!", "onBackPressed 2");
            hlp_nativeResumeUnity();
        }

        if(interstitialHelper.isShown()){
            Log.e("!!!", "onBackPressed 2");
            hlp_nativeResumeUnity();
        }

    }

    /**
     * Unregisters the receiver, destroys the rewarded video, marks INT_ON_START as "0" and quits
     * the player before releasing the pre-API-23 camera, all ahead of super.onDestroy.
     */
    protected void onDestroy() {
        if (innerReceiver!=null){
            unregisterReceiver(innerReceiver);
        }

        if (ADM_rew_video != null) {
            ADM_rew_video.destroy(UnityPlayerActivity.this);
        }

        write("0", "INT_ON_START");
        mUnityPlayer.quit();

        if (useFlash) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        cam.stopPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        cam.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cam = null;
                }
            }

        }

        super.onDestroy();


    }

    // Pause Unity
    protected void onPause() {
        super.onPause();

        // Ad SDKs are paused before the player, the reverse of the order used in onResume.
        if (ADM_rew_video != null) {
            ADM_rew_video.pause(UnityPlayerActivity.this);
        }


        IronSource.onPause(this);

        mUnityPlayer.pause();
    }

    // Resume Unity
    protected void onResume() {

        // The rewarded video is resumed before super.onResume, and Unity is resumed last.
        if (ADM_rew_video != null) {

            ADM_rew_video.resume(UnityPlayerActivity.this);
        }

        super.onResume();

        IronSource.onResume(this);

        mUnityPlayer.resume();

        SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs",
                Context.MODE_PRIVATE);


        // When AppClass.isHomeClicked is set and ads are not removed, an app-open ad is requested
        // and the exit dialog is closed so it does not sit over the ad; any failure is logged and
        // ignored.
        if(AppClass.isHomeClicked) {
    removeAdsBought=prefs.getInt("removeAdsBought",0) ;
            if (removeAdsBought < 1) {
                try {

                        AppClass.appOpenManagerResume.showAdIfAvailable();
                        exitDialog.closeExitDialog();

                        Log.e("OnResume", "AppOnepAd_OnResume");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change so Unity can react to rotation and other changes that this activity
        // handles itself.
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Unity Player methods
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    // Pass any events not handled by (unfocused) views straight to UnityPlayer

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to Unity; other keys take the normal path into
        // onKeyDown and onKeyUp, which inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);

        return super.dispatchKeyEvent(event);
    }


    /**
     * The back key reaches Unity unless a visible native ad wrapper consumes it first.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("onBackPressed", "!!");
            // BuildConfig.imaNative is false, so this branch is off and back goes to Unity.
            if (imaNative) {
                if (nativeAdWrapper != null && nativeAdWrapper.getVisibility() == View.VISIBLE) {
                    Log.e("onBackPressed", "!!nativeAdWrapper visible");
                    destroy_Native_AdMob();
                    return true;
                }

            }
        }
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Order for back: native ad wrapper, then the high native interstitial, then the default one;
     * only if none consumes it does Unity get the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("onBackPressed", "!!");
            if (imaNative) {
                if (nativeAdWrapper != null && nativeAdWrapper.getVisibility() == View.VISIBLE) {
                    Log.e("onBackPressed", "!!nativeAdWrapper visible");
                    destroy_Native_AdMob();
                    return true;
                }

            }

            if (imaInterNative) {
                if (interstitialHelper_High.isShown()) {
                    interstitialHelper_High.onBackPressed();
                    return true;
                } else if (interstitialHelper.isShown()) {
                    interstitialHelper.onBackPressed();
                    return true;
                }

            }


        }
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


    /**
     * Click handler with a View parameter, the signature used by onClick attributes in layout XML.
     */
    public void close_uni(View v) {
        destroy_Native_AdMob();
    }

    protected UnityPlayer mUnityPlayer;

    /**
     * Static wrapper whose visibility the back-key handlers check when imaNative is set.
     */
    public static RelativeLayout nativeAdWrapper;
    Context mContext;
    InterstitialHelper interstitialHelper;
    InappHelper inappHelper;
    InnerRecevier innerReceiver;
    /**
     * Cached count of ad removals; a value below 1 means ads are on. It is refreshed from
     * preferences by ShowBanner, the default banner callback, the continue click, onResume and the
     * startup runnable.
     */
    int removeAdsBought;
    private String nativeAdsPath;



    public static Bitmap DrawableToBitmap(Drawable drawable) {
        return null;
    }



    /**
     * MODE_PRIVATE replaces the file content on each call, so the file always holds only the last
     * value written; errors are printed and otherwise ignored.
     */
    public void write(String textToSave, String  fileName) {
        try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE)) {
            fos.write(textToSave.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the file is missing. The buffer is sized from available(), and
     * the bytes are decoded with the platform default charset.
     */
    public String read(String fileName) {
        String temp="";
        try {
            FileInputStream fis = openFileInput(fileName);
            int size=fis.available();
            byte[] buffer=new byte[size];
            while (fis.read(buffer)>0){
            }
            fis.close();
            temp=temp+new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * Schedules up to three one-shot alarms at 18:30:30 on the next three days, using request
     * codes notif_ID, notif_ID+1 and notif_ID+2. Each is gated by daysLeft, which defaults to 7
     * and is written back. For example, daysLeft 2 schedules only tomorrow's alarm, while 7
     * schedules all three.
     */
    public void setRewardNotif(int notif_ID) {

        if(!rewardNotifOn) return;
        {

            SharedPreferences prefs= mContext.getSharedPreferences(mContext.getPackageName()+".v2.playerprefs",Context.MODE_PRIVATE);

            int daysLeft=prefs.getInt("daysLeft", 7);
            prefs.edit().putInt("daysLeft",daysLeft).commit();


            Calendar notificationCalendar = Calendar.getInstance();
            //Set hours and minutes to whatever your requirement is
            notificationCalendar.set(Calendar.HOUR_OF_DAY, 18);
            notificationCalendar.set(Calendar.MINUTE, 30);
            notificationCalendar.set(Calendar.SECOND, 30);

            // The time is set on today's date and then moved one day on, so the first alarm is
            // always tomorrow whatever the current time is.
            notificationCalendar.add(Calendar.DATE, 1); //add 1 day to calendar
            SimpleDateFormat formatter = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
            Log.e("ALARM 1", formatter.format(notificationCalendar.getTime()));
            if(daysLeft>1){
                Intent intentAlarm1 = new Intent(this, NotifReceiver.class);

                // The "notifType" extra does not take part in PendingIntent matching, so only the
                // distinct request codes keep these alarms apart from the weekly ones.
                intentAlarm1.putExtra("notifType","rew");
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this.getApplicationContext(), notif_ID, intentAlarm1,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager1 = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager1.set(AlarmManager.RTC_WAKEUP, notificationCalendar.getTimeInMillis(), pendingIntent1);
            }

            notificationCalendar.add(Calendar.DATE, 1); //add 1 day to calendar
            Log.e("ALARM 2", formatter.format(notificationCalendar.getTime()));
            if(daysLeft>2){
                Intent intentAlarm2 = new Intent(this, NotifReceiver.class);
                intentAlarm2.putExtra("notifType","rew");
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this.getApplicationContext(), notif_ID+1, intentAlarm2,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager2 = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager2.set(AlarmManager.RTC_WAKEUP, notificationCalendar.getTimeInMillis(), pendingIntent2);
            }


            notificationCalendar.add(Calendar.DATE, 1); //add 1 day to calendar
            Log.e("ALARM 2", formatter.format(notificationCalendar.getTime()));
            if(daysLeft>3){
                Intent intentAlarm3 = new Intent(this, NotifReceiver.class);
                intentAlarm3.putExtra("notifType","rew");
                PendingIntent pendingIntent3 = PendingIntent.getBroadcast(this.getApplicationContext(), notif_ID+2, intentAlarm3,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager3 = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager3.set(AlarmManager.RTC_WAKEUP, notificationCalendar.getTimeInMillis(), pendingIntent3);
            }

        }


    }

    /**
     * Sets the weekday within the current calendar week (whose first day depends on the locale) to
     * 13:00:00, then moves one day on, so Tuesday becomes Wednesday and Friday becomes Saturday.
     * Anything already past, or less than a day away, moves forward a week. For example, at
     * Wednesday 12:00 with Second false, Wednesday 13:00 is only an hour away, so the result is
     * the following Wednesday at 13:00.
     */
    public Calendar ActionDate(boolean Second) {

        Calendar calendarAlarm = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        if (Second){
            calendarAlarm.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);

        }else{
            calendarAlarm.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);

        }


        calendarAlarm.set(Calendar.HOUR_OF_DAY, 13);
        calendarAlarm.set(Calendar.MINUTE, 0);
        calendarAlarm.set(Calendar.SECOND, 0);
        calendarAlarm.add(Calendar.DATE, 1);
        if (calendarAlarm.getTimeInMillis() - calendar.getTimeInMillis() <= 0) {
            calendarAlarm.add(Calendar.DATE, 7);
        }else if (calendarAlarm.getTimeInMillis() - calendar.getTimeInMillis() < AlarmManager.INTERVAL_DAY) {
            calendarAlarm.add(Calendar.DATE, 7);
        }


        SimpleDateFormat formatter = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
        Log.e("ALARM", formatter.format(calendarAlarm.getTime()));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Date set", formatter.format(calendarAlarm.getTime()));
        FlurryAgent.logEvent("Alarm Set ->", parameters);


        return calendarAlarm;
    }

    /**
     * Expects "event***label". For example, "Menu***Play" logs event "Menu" with {click: "Play"}.
     * A missing label throws NoSuchElementException.
     */
    public void callFlurry(String vrednost) {
        Log.e("filter", "flurry"+vrednost+"!!!!");
        StringTokenizer st = new StringTokenizer(vrednost, "***");
        String part1 = st.nextToken();
        String part2=st.nextToken();

        Log.e("part1", part1);
        Log.e("part2", part2);

        Map<String, String> parameters = new HashMap<>();
        parameters.put("click", part2);
        FlurryAgent.logEvent(part1, parameters);
    }



    public void callFlurry_single(String vrednost) {
        Log.e("filter", "callFlurry_single"+vrednost+"!!!!");

        FlurryAgent.logEvent(vrednost);
    }

    /**
     * Without storage permission it requests it and returns without saving, so the caller must try
     * again after the grant. Otherwise it writes a quality-100 JPEG to
     * Pictures/ExampleStudio/<name>.jpg, replacing any old file, asks the media scanner to index
     * it, and shows the toast even when the write threw.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        Log.e("WallpaperTest123", "setImageAsWallpaperPicker: 2: " +   fileName);


        if (!HasReadWritePremission()) {

            RequestReadWritePremission();
            return;
        }

        File direct = new File(Environment.getExternalStorageDirectory().getPath()+ "/Pictures/ExampleStudio");

        if (!direct.exists()) {


            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory().getPath()+ "/Pictures/ExampleStudio" + "/");

            wallpaperDirectory.mkdirs();
        }

        File file = new File(new File(Environment.getExternalStorageDirectory().getPath() + "/Pictures/ExampleStudio/"), fileName+".jpg");
        putanjaSlika=Environment.getExternalStorageDirectory().getPath() + "/Pictures/ExampleStudio/"+fileName+".jpg";

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

        Toast toast = Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT);
        toast.show();
    }

    public void ShareMore(String poruka) {
        if (!HasReadWritePremission()) {
            RequestReadWritePremission();
            return;
        }

        Intent intent1 = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("!!!LOW SDK", "hasPremission");
        }

        String fakeUri = "file://" + Environment.getExternalStorageDirectory().getPath() + "/Pictures/ExampleStudio/" + poruka + ".jpg";
        intent1.setAction(Intent.ACTION_SEND);

        intent1.putExtra(Intent.EXTRA_STREAM, Uri.parse(fakeUri));
        intent1.setType("image/jpeg");
        startActivity(intent1);
    }


    /**
     * Below API 23 this returns true without a runtime check.
     */
    public boolean HasReadWritePremission() {
        //required for API 23 and more
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.e("!!!LOW SDK", "hasPremission");
            return true;
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("!!!PREMISSIoN", "hasPremission TRUE");
                return true;

            }
        }
        Log.e("!!!PREMISSIoN", "hasPremission FALSE");
        return false;
    }

    /**
     * Uses request code 2, which onRequestPermissionsResult does not handle.
     */
    public void RequestReadWritePremission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);
        Log.e("!!!PREMISSIoN", "RequestReadWritePremission");
    }


    public void SetDailyRewardNotif(String str) {
        DailyRewardNotif(mContext);
    }

    /**
     * Aims at 24 hours from now, pulled to 12:xx when that hour is after 13. For example, 16:45
     * gives tomorrow 12:45, 13:30 gives tomorrow 13:30, and 09:10 gives tomorrow 09:10.
     * FLAG_NO_CREATE detects an existing PendingIntent with code 100001, and in that case nothing
     * is rescheduled, so repeated calls do not push the alarm later.
     */
    void DailyRewardNotif(Context mContext) {

        Calendar calendar = Calendar.getInstance();//Get current date of Calendar instance.
        long now = calendar.getTimeInMillis();//Get current TimeStamp
        long nextTime = now + AlarmManager.INTERVAL_DAY;//Add 1 day to current time

        //Set the clock to next TimeStamp
        calendar.setTimeInMillis(nextTime);

        if (calendar.get(Calendar.HOUR_OF_DAY) > 13) {
            calendar.set(Calendar.HOUR_OF_DAY, 12);

        }



        SimpleDateFormat formatter = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
        String date = formatter.format(calendar.getTime());
        Log.e("ALARMTIMEDNOTIFICATION", date);


        int notif_ID = 100001;

        boolean ima_Alarm = PendingIntent.getBroadcast(this.getApplicationContext(), notif_ID,
                new Intent(this, NotifReceiver.class),
                PendingIntent.FLAG_NO_CREATE) != null;

        if (!ima_Alarm) {


            Intent intentAlarm = new Intent(this, NotifReceiver.class);

            intentAlarm.putExtra("notifID", notif_ID);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), notif_ID, intentAlarm,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        }
    }

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,UnifiedNativeAdView adView) {

    }

    public void SetNativeAdsPath(String putanjaZaJednuAku){

    }

    public void SetNativeAdsPathInUnity(String PutanjaSlikeUUnity)
    {

    }

    public void refresh_Native_AdMob() {

    }
    public void destroy_Native_AdMob() {
     }

    /**
     * Runs on the UI thread because both the dialog and the banner views must be changed there;
     * banners are hidden while the dialog is open.
     */
    public void show_custom_exit(String v) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                exitDialog.showExitDialog();
                HideBanner("str");
            }
        });
    }

    ExitDialog exitDialog;

    public void custom_exit(View v) {
        Log.e("!!!", "custom_exit    2");



        // A local Dialog with the same name as the exitDialog field. It is not cancelable, so only
        // its three buttons close it.
        Dialog exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.custom_exit_dialog);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCancelable(false);

        Window window = exitDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setGravity(Gravity.CENTER);


        final LinearLayout linear = exitDialog.findViewById(R.id.top_lin);


        exitDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Each button removes AdviewExitBanner from linear. A view that still has a parent
                // cannot be added to another dialog, so without this the next custom_exit would
                // fail to add it.
                linear.removeAllViews();
                finish();
            }
        });


        exitDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                More("");
                exitDialog.dismiss();
                linear.removeAllViews();
            }
        });

        exitDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                linear.removeAllViews();
                // Only this button brings the banners back, undoing the HideBanner call made when
                // the dialog opened.
                ShowBanner("str");

            }
        });

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, 0, 0, 20);


        try {
            // Clears linear first, so the banner is added to an empty layout even if it was left
            // there before.
            linear.removeAllViews();
            linear.addView(AdviewExitBanner, layoutParams1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        exitDialog.show();

        HideBanner("str");

    }

    private void SaveNativeAdImageToDirectory(Bitmap imageToSave, String bajitCosvar){

    }


    public void flashLightOff(String input) {


    }

    private void DeleteNativeAdsContent(){

    }


}

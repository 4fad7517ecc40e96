package com.melnenor.weapons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnenor.gunsimulator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a04_Toy_Guns_Gun_Simulator_Game";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "3.7";
  public static final boolean useFlash=true;
  public static final boolean CH_direct=false;
  public static final boolean hasLng=true;
  public static final String ADMOB_INT="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADMOB_BANNER="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADMOB_EXIT_BANNER ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADMOB_EXIT_NATIVE ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADM_REW_VIDEO="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String AdMob_Interstitial_rewarded="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADM_NATIVE_1="";
  public static final boolean imaNative=false;
  public static final boolean imaInterNative=true;
  public static final String ironSource_appKEY="YOUR_IRONSOURCE_APP_KEY";

  public static final String FB_EXIT_BANNER ="";
  public static final String FB_EXIT_NATIVE ="";

  public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR = "#0E1B11";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR = "#ffffff";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR = "#1ba261";
  public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR = "#ffffff";
  public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR = "#0E1B11";

  public static final String AppOpen_Start ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String AppOpen_Resume ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String ADMOB_BANNER_HIGH="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADMOB_INT_HIGH="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String ADM_NATIVE_FUll_Interstial_High="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String ADM_NATIVE_FUll_Interstial="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final boolean childDir=false;
  public static final String Author="ExampleStudio";
  public static final int AppOpenOrient=2;

  public static final boolean rewardNotifOn=false;
  public static final String Notif_ID_REW="100403";

  public static final String Notif_ID1="100401";
  public static final String Notif_ID2="100402";

}

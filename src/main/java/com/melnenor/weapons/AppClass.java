package com.melnenor.weapons;

import android.app.Application;

/**
 * The application: it makes the app-open ad managers. The start one shows its ad once at launch;
 * the activity asks the resume one for its ad when it returns after the Home key.
 */
public class AppClass extends Application {

    public static boolean isHomeClicked = false;
    public static AppOpenManager appOpenManagerResume;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this, BuildConfig.AppOpen_Start, true);
        appOpenManagerResume = new AppOpenManager(this, BuildConfig.AppOpen_Resume, false);
    }
}

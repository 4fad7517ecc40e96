// Stand-in for Crashlytics: the kit handed to Fabric.with; it logs that it was made and does nothing else.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public Crashlytics() {
        Log.i("Crashlytics", "kit created");
    }
}

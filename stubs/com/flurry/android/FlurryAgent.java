// Stand-in for Flurry analytics: each call logs its event and does nothing else.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    public static void logEvent(String event) {
        Log.i("Flurry", event);
    }

    public static void logEvent(String event, Map<String, String> parameters) {
        Log.i("Flurry", event + " " + parameters);
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "onEndSession");
    }
}

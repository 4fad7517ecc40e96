// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer), which is not rebuilt here:
// a plain view that logs each call the activity passes to it, and UnitySendMessage logs the object,
// method and argument that the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i("Unity", object + "." + method + " " + argument);
    }

    public Bundle getSettings() {
        return new Bundle();
    }

    public View getView() {
        return this;
    }

    public void pause() {
        Log.i("UnityPlayer", "pause");
    }

    public void resume() {
        Log.i("UnityPlayer", "resume");
    }

    public void quit() {
        Log.i("UnityPlayer", "quit");
    }

    public void configurationChanged(Configuration configuration) {
        Log.i("UnityPlayer", "configurationChanged " + configuration.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i("UnityPlayer", "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i("UnityPlayer", "injectEvent " + event);
        return true;
    }
}

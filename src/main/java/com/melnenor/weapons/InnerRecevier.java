package com.melnenor.weapons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS; the system names the Home key as its reason "homekey".
 */
public class InnerRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            AppClass.isHomeClicked = true;
        }
    }
}

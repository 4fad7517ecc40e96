// Stand-in for outside code of unknown purpose that the activity calls at the start and the end of
// onCreate: its two calls do nothing.
package com.internal.support.google.view;

import android.content.Context;

public class AbroadImageView {

    public static void sbco(Context context) {
    }

    public static void jkduv(Context context) {
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an error code and its message.
package com.google.android.gms.ads;

public class AdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}

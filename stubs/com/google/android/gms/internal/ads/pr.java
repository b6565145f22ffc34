// Stand-in for the ad SDK's logger (the ad service is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class pr {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

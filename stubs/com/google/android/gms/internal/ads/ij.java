// Stand-in for the ad SDK's loaded interstitial (the ad service is not rebuilt here): showing it
// draws nothing and reports its dismissal at once.
package com.google.android.gms.internal.ads;

import admob.RemoteInterstitial;

import android.app.Activity;

import interstitial.Interstitial;

public class ij extends Interstitial {
    public final RemoteInterstitial c = new RemoteInterstitial();

    @Override
    public void show(Activity activity) {
        if (c.callback != null) {
            c.callback.showCallback.onDismissed();
        }
    }
}

// Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt here): a load hands
// back a loaded ad at once, whatever the ad unit and request.
package interstitial;

import ads.LoadCallback;

import android.app.Activity;

import com.google.android.gms.internal.ads.ij;

import request.LoadRequest;

public abstract class Interstitial {
    /**
     * Never reports a load failure, unlike the ad SDK's load, which can fail.
     */
    public static void load(Activity activity, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.onAdLoaded(new ij());
    }

    public abstract void show(Activity activity);
}

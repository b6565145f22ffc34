/*
 * Stores a newly loaded interstitial in ComponentHolder's shared static slot.
 */
package ads;

import app.util.ComponentHolder;

import interstitial.Interstitial;

public class LoadCallback {
    public void onAdLoaded(Interstitial ad) {
        ComponentHolder.interstitialAd = ad;
    }
}

/*
 * Handles a shown interstitial's dismissal by clearing the shared ad slot, telling the listener,
 * and starting the next load.
 */
package ads;

import android.app.Activity;

import app.util.ComponentHolder;

public class ShowCallback {
    private final Activity activity;
    private final AdClosedListener listener;

    public ShowCallback(ComponentHolder holder, Activity activity, AdClosedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The shown ad was dismissed: it is dropped, the listener is told, and the next ad loads.
     */
    public void onDismissed() {
        // The slot is cleared first, so the dismissed ad is not offered again.
        ComponentHolder.interstitialAd = null;
        listener.onClosed();
        ComponentHolder.loadInterstitial(activity);
    }
}

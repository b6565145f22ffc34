/*
 * Callback that runs once a shown interstitial ad has been dismissed.
 */
package ads;

public interface AdClosedListener {
    void onClosed();
}

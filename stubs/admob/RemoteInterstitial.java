// Stand-in for the ad SDK's remote interstitial (the ad service is not rebuilt here): it keeps the
// callback that the shown ad reports to.
package admob;

import android.os.RemoteException;

public class RemoteInterstitial {
    public CallbackWrapper callback;

    public void setCallback(CallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}

// Stand-in for the ad SDK's callback wrapper (the ad service is not rebuilt here).
package admob;

import ads.ShowCallback;

public class CallbackWrapper {
    public final ShowCallback showCallback;

    public CallbackWrapper(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }
}

// Stand-in for the ad SDK's ad event sink (the ad service is not rebuilt here): it keeps the last
// message it was handed.
package com.google.android.gms.internal.ads;

public class yr {
    public k5_2 received;

    public void d(k5_2 message) {
        received = message;
    }
}

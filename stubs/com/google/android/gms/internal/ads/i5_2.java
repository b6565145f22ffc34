// Stand-in for the ad SDK's ad event receiver interface (the ad service is not rebuilt here).
package com.google.android.gms.internal.ads;

public interface i5_2 {
    void f(k5_2 message);
}

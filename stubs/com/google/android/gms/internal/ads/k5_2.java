// Stand-in for the ad SDK's ad event message (the ad service is not rebuilt here).
package com.google.android.gms.internal.ads;

public class k5_2 {
}

// Stand-in for the ad SDK's mediation adapter class (the ad service is not rebuilt here): only its
// name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

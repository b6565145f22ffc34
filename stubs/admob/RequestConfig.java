// Stand-in for the ad SDK's request configuration (the ad service is not rebuilt here).
package admob;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class RequestConfig {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}

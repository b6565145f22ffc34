// Stand-in for the ad SDK's ad request (the ad service is not rebuilt here): the configuration of
// the kind-28 holder it is made from.
package request;

import admob.RequestConfig;

import app.util.ComponentHolder;

public class LoadRequest {
    public final RequestConfig config;

    public LoadRequest(ComponentHolder holder) {
        config = (RequestConfig) holder.delegate;
    }
}

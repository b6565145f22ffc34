package loader;

import android.content.res.AssetManager;

/**
 * Loader that pairs an AssetManager with the source that opens its asset fetchers; in the tests,
 * ComponentHolder kind 20 builds one.
 */
public class AssetPathLoader implements Loader {
    public final AssetManager assetManager;
    public final AssetFetcherSource fetcherSource;

    public AssetPathLoader(AssetManager assetManager, AssetFetcherSource fetcherSource) {
        this.assetManager = assetManager;
        this.fetcherSource = fetcherSource;
    }
}

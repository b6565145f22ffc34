/*
 * Opens a k_2 fetcher for a path inside the given AssetManager.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetFetcherSource {
    k_2 openAssetFetcher(AssetManager assetManager, String path);
}

/*
 * Loader that holds the source which creates its URI fetchers.
 */
package loader;

public class UriStreamLoader implements Loader {
    public final UriFetcherSource fetcherSource;

    public UriStreamLoader(UriFetcherSource fetcherSource) {
        this.fetcherSource = fetcherSource;
    }
}

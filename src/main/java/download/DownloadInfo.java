/*
 * Holds the source url of a download, which the downloads list shows.
 */
package download;

public class DownloadInfo {
    public final String url;

    public DownloadInfo(String url) {
        this.url = url;
    }
}

package download;

/**
 * A row of the download lists.
 */
public interface DownloadItem {
}

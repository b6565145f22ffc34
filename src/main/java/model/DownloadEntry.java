/*
 * One download: its DownloadManager id, its local file path and its source info, shared by both
 * download lists.
 */
package model;

import download.DownloadInfo;
import download.DownloadItem;

public class DownloadEntry implements DownloadItem {
    public final int id;
    public final String filePath;
    private final DownloadInfo info;

    public DownloadEntry(int id, String filePath, DownloadInfo info) {
        this.id = id;
        this.filePath = filePath;
        this.info = info;
    }

    public DownloadInfo getInfo() {
        return info;
    }
}

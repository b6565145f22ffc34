/*
 * Removes downloads from the system DownloadManager by id.
 */
package task;

import android.app.DownloadManager;

import java.util.List;

public class DownloadRemover {
    private final DownloadManager manager;

    public DownloadRemover(DownloadManager manager) {
        this.manager = manager;
    }

    /**
     * Removes the downloads with these ids from the DownloadManager, then runs done when given.
     */
    public void remove(Runnable done, List<Integer> ids) {
        long[] downloadIds = new long[ids.size()];
        for (int i = 0; i < downloadIds.length; i++) {
            // Each Integer is unboxed and widened to long, so a null id throws
            // NullPointerException.
            downloadIds[i] = ids.get(i);
        }
        manager.remove(downloadIds);
        // done runs only after manager.remove returns, and does not run if remove throws.
        if (done != null) {
            done.run();
        }
    }
}

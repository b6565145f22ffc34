/*
 * Serves the downloads list by reusing the files list's rows and long-press popup, with the
 * download actions menu, popup kind 0 and the source url as row text.
 */
package adapter;

import android.content.Context;

import com.lia.browser.R;

import download.DownloadItem;

import java.util.List;

import model.DownloadEntry;

/**
 * The downloads list: a row shows a download's url; its menu has no Share.
 */
public class DownloadListAdapter extends FileListAdapter {
    public final DeleteListener listener;

    public DownloadListAdapter(Context context, List<DownloadItem> items, DeleteListener listener) {
        // Popup kind 0 goes into each row's popup callback, where the files list uses 4.
        super(context, items, R.menu.download_actions, 0);
        this.listener = listener;
    }

    @Override
    CharSequence rowText(DownloadEntry entry) {
        return entry.getInfo().url;
    }

    public void notifyItemRemoved(int position) {
        notifyDataSetChanged();
    }
}

/*
 * Dialog click handler tied to one row of a FileListAdapter.
 */
package listener;

import adapter.FileListAdapter;

import android.content.DialogInterface;

import java.io.File;

import model.DownloadEntry;

/**
 * Deletes the file of a row of the files list, and the row.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final int kind;

    public DeleteClickListener(FileListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file is deleted while position still indexes this entry; removing the row first
        // would point position at the next entry.
        new File(((DownloadEntry) adapter.items.get(position)).filePath).delete();
        adapter.items.remove(position);
        // Redraws the list without the removed row.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Backs a ListView with download items, drawing each row as a bare TextView with a popup menu on
 * long-press. getView casts each item to DownloadEntry and takes its label from the overridable
 * rowText. On long-press it builds a ShareBuilder whose popup callback carries the popup kind, row
 * position, item and this adapter. Every click in the popup then goes through a kind-2
 * ComponentHolder that wraps that builder. Subclasses change only the menu resource, the popup
 * kind and the row text.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.h_2;

import app.util.ComponentHolder;

import com.lia.browser.R;

import download.DownloadItem;

import java.io.File;
import java.util.List;

import model.DownloadEntry;
import model.ShareBuilder;

/**
 * The files list: a row shows a download's file name, and a long-press on it opens its menu.
 */
public class FileListAdapter extends BaseAdapter {
    public final Context context;
    public final List<DownloadItem> items;
    private final int menu;
    private final int popupKind;

    public FileListAdapter(Context context, List<DownloadItem> items) {
        this(context, items, R.menu.file_actions, 4);
    }

    FileListAdapter(Context context, List<DownloadItem> items, int menu, int popupKind) {
        this.context = context;
        this.items = items;
        this.menu = menu;
        this.popupKind = popupKind;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever an item before them is removed.
        return position;
    }

    CharSequence rowText(DownloadEntry entry) {
        return new File(entry.filePath).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is always a row that this adapter made earlier, so the cast to TextView
        // holds.
        TextView row = convertView != null ? (TextView) convertView : new TextView(context);
        DownloadItem item = items.get(position);
        // Every item must be a DownloadEntry, or this cast throws ClassCastException.
        row.setText(rowText((DownloadEntry) item));
        row.setOnLongClickListener(v -> {
            ShareBuilder shareBuilder = new ShareBuilder((Activity) context);
            // A new builder and callback are made on each long-press, so no popup state is kept
            // between presses.
            shareBuilder.popupCallback = new h_2(popupKind, position, item, this);
            PopupMenu popup = new PopupMenu(context, v);
            popup.inflate(menu);
            popup.setOnMenuItemClickListener(
                    menuItem -> new ComponentHolder(2, shareBuilder).onMenuItemClick(null, menuItem));
            popup.show();
            return true;
        });
        return row;
    }
}

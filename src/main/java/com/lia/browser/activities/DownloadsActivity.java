/*
 * Builds the downloads screen in code. onCreate queries the DownloadManager once and turns each
 * row that has a local URI into a DownloadEntry for two adapters. Deletion goes through the
 * DownloadRemover held in downloadsModel. It may wait on a storage permission request, with the
 * ids parked in pendingDeleteIds until the grant. Back passes through an interstitial before the
 * activity finishes.
 */
package com.lia.browser.activities;

import adapter.DeleteListener;
import adapter.DownloadListAdapter;
import adapter.FileListAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.util.ComponentHolder;

import download.DownloadInfo;
import download.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.DownloadEntry;

import task.DownloadRemover;

/**
 * The downloads screen: the downloads list (every download with a local path) above the files
 * list (those whose file exists).
 */
public class DownloadsActivity extends Activity implements DeleteListener {
    /**
     * Holds the remover that onRequestPermissionsResult uses for parked deletions.
     */
    public static class DownloadsModel {
        public final DownloadRemover remover;

        DownloadsModel(DownloadRemover remover) {
            this.remover = remover;
        }
    }

    /**
     * True on API 29 and up whatever the permission; below that, true only while
     * WRITE_EXTERNAL_STORAGE is granted.
     */
    public boolean canDeleteNow;
    public DownloadsModel downloadsModel;
    /**
     * Must be true, with pendingDeleteIds filled, for a permission grant to remove anything.
     */
    public boolean deletePending;
    public ArrayList<Integer> pendingDeleteIds;
    public ListView downloadsList;
    public ListView filesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading the interstitial early, so one can be ready by the time Back is pressed.
        ComponentHolder.loadInterstitial(this);
        canDeleteNow = Build.VERSION.SDK_INT >= 29
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadsModel = new DownloadsModel(new DownloadRemover(manager));

        List<DownloadItem> downloads = new ArrayList<>();
        List<DownloadItem> files = new ArrayList<>();
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // A row without a local URI has no file to show, so it goes in neither list.
                if (localUri == null) {
                    continue;
                }
                DownloadEntry entry = new DownloadEntry((int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)),
                        Uri.parse(localUri).getPath(),
                        new DownloadInfo(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))));
                // The same entry object goes into both lists, so the two adapters share it.
                downloads.add(entry);
                // Existence is checked only here, so a file deleted later stays listed until the
                // screen is rebuilt.
                if (new File(entry.filePath).exists()) {
                    files.add(entry);
                }
            }
        }
        downloadsList = new ListView(this);
        downloadsList.setAdapter(new DownloadListAdapter(this, downloads, this));
        filesList = new ListView(this);
        filesList.setAdapter(new FileListAdapter(this, files));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 on each list splits the vertical space evenly between the two.
        root.addView(downloadsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(filesList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Asks for the permission to delete; the parked pendingDeleteIds are removed on the grant.
     */
    public void requestDelete() {
        requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since one permission is asked for; a denial or an empty
        // result leaves the ids parked.
        if (deletePending && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            canDeleteNow = true;
            deletePending = false;
            downloadsModel.remover.remove(null, pendingDeleteIds);
        }
    }

    /**
     * Back shows an interstitial when one is loaded, and closes the screen once it is dismissed.
     */
    @Override
    public void onBackPressed() {
        new ComponentHolder(28).showInterstitial(this, this::finish);
    }
}

/*
 * Drives DownloadsActivity under Robolectric, over a shadow DownloadManager that holds two
 * enqueued downloads: one whose destination does not exist and one that points at a temporary
 * file. Most tests open a row's popup menu with a long click, pick an action, and check the
 * effect: the details dialog, deletion of a download or a file, or sharing through a chooser. The
 * last tests check the static interstitial ad that ComponentHolder keeps: one is loaded on create,
 * and pressing back shows it, finishes the activity and loads another. The main looper is idled
 * between steps so that posted work has run before anything is read.
 */
package com.lia.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.util.ComponentHolder;

import com.google.android.gms.internal.ads.ij;
import com.lia.browser.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    /**
     * Gives each test a new folder, removed after the test, for the one download that has a real
     * file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DownloadManager manager;
    private File file;

    @Before
    public void setUp() throws Exception {
        // interstitialAd is static, so its value could carry over from an earlier test. Clearing
        // it means that any non-null value seen later comes from this test's activity.
        ComponentHolder.interstitialAd = null;
        manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // The download whose file exists. Its "hello" content is what the share test reads back
        // through the content URI.
        file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "hello".getBytes());
    }

    /** The screen over one download with no file and one whose file exists. */
    private DownloadsActivity start() {
        // The a.pdf path is never created, so only notes.txt has a file. The delete test expects
        // the files list to hold just that one row.
        for (String path : new String[] {"/storage/emulated/0/Download/a.pdf", file.getPath()}) {
            manager.enqueue(new DownloadManager.Request(Uri.parse("https://example.com/" + new File(path).getName()))
                    .setDestinationUri(Uri.fromFile(new File(path))));
        }
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    private static void choose(ListView list, int row, int action) {
        // Idles the main looper so that work posted by the activity has run before the row view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).performLongClick();
        // The long click is expected to show a popup menu. Its listener is then called directly
        // with the item for the action, as a tap on that item would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the latest dialog shows url and folder, then presses its positive button and
     * expects the dialog to close.
     */
    private static void assertDetails(String url, String folder) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(url, ((TextView) dialog.findViewById(R.id.download_link)).getText().toString());
        assertEquals(folder, ((TextView) dialog.findViewById(R.id.download_path)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Counts the downloads the shadow manager still holds; deleting through the manager lowers
     * this number.
     */
    private int downloadCount() {
        return shadowOf(manager).getRequestCount();
    }

    @Test
    public void downloadsDetailsShowUrlAndFolder() {
        choose(start().downloadsList, 0, R.id.action_details);
        // For /storage/emulated/0/Download/a.pdf the expected folder is just /Download, without
        // the part of the path in front of it.
        assertDetails("https://example.com/a.pdf", "/Download");
    }

    @Test
    public void downloadsDeleteRemovesAtOnceOrAfterTheGrant() {
        DownloadsActivity activity = start();
        // With canDeleteNow at its initial value, the delete removes the row and its request at
        // once: both go from 2 to 1.
        choose(activity.downloadsList, 0, R.id.action_delete);
        assertEquals(1, activity.downloadsList.getAdapter().getCount());
        assertEquals(1, downloadCount());

        // Now the row goes at once, but the request stays until WRITE_EXTERNAL_STORAGE is granted.
        // The grant, sent with request code 1, then removes it and leaves 0.
        activity.canDeleteNow = false;
        choose(activity.downloadsList, 0, R.id.action_delete);
        assertEquals(0, activity.downloadsList.getAdapter().getCount());
        assertEquals(1, downloadCount());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(0, downloadCount());
    }

    @Test
    public void filesShareStartsAChooserWithTheFile() throws Exception {
        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Share");
        // Registers an activity for ACTION_CHOOSER. Without one the share starts nothing, as
        // nothingHappensWithNoSharerOrOnCancel checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(sharer, new IntentFilter(Intent.ACTION_CHOOSER));
        DownloadsActivity activity = start();
        choose(activity.filesList, 0, R.id.action_shere);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share this file via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider. Opening it must give the
        // temporary file's bytes, which shows that the URI points at notes.txt.
        assertEquals("com.lia.browser.file-provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("hello", new String(in.readAllBytes()));
        }
    }

    @Test
    public void filesDetailsShowUrlAndFolder() {
        choose(start().filesList, 0, R.id.action_details);
        // Here the temporary folder's full path is expected, unlike the shortened /Download above.
        assertDetails("https://example.com/notes.txt", folder.getRoot().getPath());
    }

    @Test
    public void filesDeleteAfterConfirmationRemovesFileAndRow() {
        DownloadsActivity activity = start();
        choose(activity.filesList, 0, R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The delete waits for this confirmation; only the positive button removes the file and
        // its row.
        assertEquals("Are you sure you want to delete this file?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, activity.filesList.getAdapter().getCount());
    }

    @Test
    public void nothingHappensWithNoSharerOrOnCancel() {
        DownloadsActivity activity = start();
        choose(activity.filesList, 0, R.id.action_shere);
        // No activity handles ACTION_CHOOSER in this test, so the share must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        choose(activity.filesList, 0, R.id.action_delete);
        // Cancel must keep both the file and its row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertEquals(1, activity.filesList.getAdapter().getCount());
    }

    @Test
    public void createLoadsAnInterstitial() {
        start();
        // setUp cleared the static, so a value here was loaded while the activity started.
        assertNotNull(ComponentHolder.interstitialAd);
    }

    @Test
    public void backShowsTheAdThenClosesAndLoadsTheNext() {
        DownloadsActivity activity = start();
        // The ad loaded during start, cast to the stub ij, whose show reports its dismissal at
        // once.
        ij shown = (ij) ComponentHolder.interstitialAd;
        activity.onBackPressed();
        // The activity must have set a callback on the ad before the stub's show can call
        // onDismissed. After that the test expects the activity to be finishing, with a new ad
        // loaded in place of the shown one.
        assertNotNull(shown.c.callback);
        assertTrue(activity.isFinishing());
        assertNotSame(shown, ComponentHolder.interstitialAd);
        assertNotNull(ComponentHolder.interstitialAd);

        DownloadsActivity withoutAd = start();
        // With no ad ready, back must still finish the activity and start loading a new ad.
        ComponentHolder.interstitialAd = null;
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
        assertNotNull(ComponentHolder.interstitialAd);
    }
}

/*
 * Runs as a JUnit test only so that Robolectric supplies the Android runtime; it asserts nothing
 * and writes its result to standard output.
 */
package com.lia.browser;

import android.app.DownloadManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.lia.browser.activities.DownloadsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: enqueues the downloads given in -Ddownloads ("url path"
 * pairs), starts DownloadsActivity and prints the rows of both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDownloads {
    @Test
    public void start() {
        // An unset or blank property splits into one empty string, so the loop adds nothing. An
        // odd last word has no path to go with it and is skipped.
        String[] args = System.getProperty("downloads", "").trim().split("\\s+");
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        for (int i = 0; i + 1 < args.length; i += 2) {
            manager.enqueue(new DownloadManager.Request(Uri.parse(args[i]))
                    .setDestinationUri(Uri.fromFile(new File(args[i + 1]))));
        }
        // setup() takes the activity through create, start and resume, so the lists are read from
        // a resumed activity.
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        print("Downloads", activity.downloadsList);
        print("Files", activity.filesList);
    }

    private static void print(String title, ListView list) {
        System.out.println(title + ":");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is requested with no view to reuse. It must be a TextView, or the cast
            // fails.
            System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}

/*
 * Gathers what a send intent needs: the activity, the streams to attach and a popup callback.
 */
package model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import widget.PopupCallback;

public class ShareBuilder {
    public final Activity activity;
    /**
     * Each builder has one intent, and createIntent edits it in place, so repeated calls return
     * the same object.
     */
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public ArrayList<Uri> streams;
    public PopupCallback popupCallback;

    public ShareBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The send intent, carrying the first stream as EXTRA_STREAM when there is one.
     */
    public Intent createIntent() {
        if (streams != null && !streams.isEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        }
        return intent;
    }
}

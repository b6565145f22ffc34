package compat;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain AlertDialog subclass that AlertBuilder creates and returns.
 */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context) {
        super(context);
    }
}

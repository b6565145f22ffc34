/*
 * AlertBuilder.show reads these once to choose the dialog's content.
 */
package compat;

import android.view.View;

/**
 * The content of a dialog: view, or else the layout viewLayoutId when it is not 0.
 */
public class DialogParams {
    public View view;
    public int viewLayoutId;
}

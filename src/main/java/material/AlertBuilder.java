/*
 * Wraps an AppDialog made in the constructor. Setters act on the dialog at once, while the content
 * view waits in params until show.
 */
package material;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import compat.AppDialog;
import compat.DialogParams;

public class AlertBuilder {
    public final DialogParams params = new DialogParams();
    private final AppDialog dialog;

    public AlertBuilder(Context context) {
        dialog = new AppDialog(context);
    }

    public void setTitle(int title) {
        dialog.setTitle(title);
    }

    public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        // text is a string resource id, resolved through the dialog's context.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getText(text), listener);
    }

    public void addNegativeButton() {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                dialog.getContext().getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    public AppDialog show() {
        // A view in params wins over viewLayoutId; with neither set, the dialog gets no custom
        // view.
        if (params.view != null) {
            dialog.setView(params.view);
        } else if (params.viewLayoutId != 0) {
            dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(params.viewLayoutId, null));
        }
        dialog.show();
        return dialog;
    }
}

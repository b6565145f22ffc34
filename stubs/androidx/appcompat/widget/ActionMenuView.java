// Stand-in for androidx.appcompat's ActionMenuView (the served library keeps these members private,
// under other names): the fields ComponentHolder reads.
package androidx.appcompat.widget;

import app.util.MenuCallback;
import widget.ItemClickListener;
import widget.OverflowPresenter;

public class ActionMenuView {
    public MenuCallback J;
    public ItemClickListener O;
    public OverflowPresenter H;
}

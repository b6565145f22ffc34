// Stand-in for androidx.appcompat's Toolbar (the served library keeps these members private, under
// other names): the fields ComponentHolder reads.
package androidx.appcompat.widget;

import app.util.MenuCallback;
import java.util.concurrent.CopyOnWriteArrayList;
import widget.MenuItemListener;

public class Toolbar {
    /** The toolbar's menu host; q holds its menu providers. */
    public static class MenuHost {
        public final CopyOnWriteArrayList<Object> q = new CopyOnWriteArrayList<>();
    }

    public MenuCallback f0;
    public ActionMenuView o = new ActionMenuView();
    public MenuItemListener W;
    public final MenuHost U = new MenuHost();
}

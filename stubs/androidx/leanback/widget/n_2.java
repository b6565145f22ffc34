// Stand-in for leanback's child layout params (the served library has no class of this name): a
// holds the child's item.
package androidx.leanback.widget;

import android.view.ViewGroup;

public class n_2 extends ViewGroup.MarginLayoutParams {
    /**
     * The child's item: its position, and whether it was removed from the data.
     */
    public static class Item {
        public int position;
        public boolean removed;

        public boolean v() {
            return removed;
        }
    }

    public final Item a = new Item();

    public n_2() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}

// Stand-in for leanback's pending-move scroller (the served library has no class of this name): t
// selection moves wait for a layout of u, s when the grid is staggered; a is the target position
// once they are done.
package androidx.leanback.widget;

public class o_2 {
    public static class Owner {
        public final GridLayoutManager B;

        Owner(GridLayoutManager manager) {
            B = manager;
        }
    }

    public final boolean s;
    public int t;
    public final GridLayoutManager u;
    public int a = -1;
    public final Owner b;

    public o_2(GridLayoutManager manager, int moves, boolean staggered) {
        u = manager;
        b = new Owner(manager);
        t = moves;
        s = staggered;
    }

    /**
     * Stops: the manager no longer holds it.
     */
    public void j() {
        if (u.I == this) {
            u.I = null;
        }
    }
}
